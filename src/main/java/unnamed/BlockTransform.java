package unnamed;

/**
 * One step of the bitsliced transform over a shared CipherState.
 */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
