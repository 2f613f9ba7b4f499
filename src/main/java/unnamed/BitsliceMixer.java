/*
 * Runs one fixed, straight-line boolean circuit over the integer words of a shared CipherState,
 * using only AND, AND-NOT, OR and XOR, so each bit position of every word is computed
 * independently of its neighbours and one call evaluates as many parallel instances as a word has
 * bits. The class reaches its data only through the state reference given to its constructor:
 * callers load the words before calling process and read the results from the same object
 * afterwards. The circuit is a chain of stages. Each stage builds intermediate terms in fields it
 * uses as scratch, then XORs a combined term into a result word such as w7, w37, w2, w34 or w24,
 * and later stages read those freshly updated words as inputs. Most fields serve as input, scratch
 * and result at different points, so the statement order is the data flow itself and cannot be
 * rearranged.
 */
package unnamed;

/**
 * Holds no data of its own beyond the CipherState reference. Two mixers built on the same
 * CipherState read and write the same words, so a call on one changes what the other sees.
 */
final class BitsliceMixer implements BlockTransform
{
    /**
     * Word store that process reads and overwrites in place; it is assigned only in the
     * constructor.
     */
    private CipherState state;

    /**
     * Keeps the given reference rather than a copy, so every change process makes is visible
     * through the caller's CipherState. A null argument is accepted here and fails with a
     * NullPointerException only at the first state access in process.
     */
    BitsliceMixer(CipherState state)
    {
        this.state = state;
    }

    // Fixed boolean circuit over the bitsliced state words; the byte arrays are not read or written here.
    @Override
    public final void process(byte[] input, byte[] output)
    {
        // Each statement is one gate over whole words. With no shifts or arithmetic, bit i of
        // every result depends only on bit i of its operands. Example: w29 = 0b1100 and w45 =
        // 0b1010 give w118 = 0b1100 & 0b0101 = 0b0100.
        state.w118 = state.w29 & ~state.w45;
        // w149 absorbs this term into its incoming value. The next statement reuses w118 for a
        // different term, so this read must come before that overwrite.
        state.w149 = state.w118 ^ state.w149;
        state.w118 = state.w53 | state.w45;
        state.w118 = state.w103 ^ state.w118;
        // w88 (w45 XOR w29) feeds the two terms below and is not written again until it is
        // combined with the updated w37 much further down (w88 = w37 | w88).
        state.w88 = state.w45 ^ state.w29;
        state.w141 = state.w88 ^ state.w53;
        state.w77 = state.w88 & ~state.w53;
        state.w139 = state.w45 & state.w29;
        // This pair reduces to w139 & w53. Per bit: if w53 is 1, the AND-NOT gives 0 and the XOR
        // restores w139; if w53 is 0, the AND-NOT gives w139 and the XOR cancels it to 0.
        state.w140 = state.w139 & ~state.w53;
        state.w140 = state.w139 ^ state.w140;
        // w159 and w112 both start as w53 | w139 but take separate paths: w159 is XORed with w103
        // at once, while w112 waits until w37 has been updated.
        state.w159 = state.w53 | state.w139;
        state.w159 = state.w103 ^ state.w159;
        state.w112 = state.w53 | state.w139;
        state.w104 = state.w29 & ~state.w139;
        state.w67 = state.w53 | state.w104;
        state.w67 = state.w103 ^ state.w67;
        state.w164 = state.w139 & ~state.w53;
        state.w164 = state.w45 ^ state.w164;
        state.w129 = state.w139 & ~state.w53;
        state.w129 = state.w29 ^ state.w129;
        // w82 and w72 read their own incoming values before being rewritten, so these terms take
        // whatever the state held on entry, selected bit by bit by w34.
        state.w82 = state.w82 & ~state.w34;
        state.w82 = state.w99 ^ state.w82;
        state.w72 = state.w34 | state.w72;
        state.w72 = state.w100 ^ state.w72;
        state.w72 = state.w50 & ~state.w72;
        state.w72 = state.w82 ^ state.w72;
        // First result of the circuit. The combined term is XORed into w7, and the updated w7 then
        // acts as a selector mask in many later terms (for example w7 & ~w93), so this statement
        // must come before all of them.
        state.w7 = state.w72 ^ state.w7;
        // w72 is reused as scratch as soon as its value has gone into w7. The chain through w133,
        // w73, w85 and w25 carries one term through four XOR accumulations, so w25 ends up as its
        // old value XOR old w85, old w73, old w133 and this w72.
        state.w72 = state.w26 & state.w34;
        state.w72 = state.w2 ^ state.w72;
        state.w133 = state.w72 ^ state.w133;
        state.w73 = state.w133 ^ state.w73;
        state.w85 = state.w73 ^ state.w85;
        state.w25 = state.w85 ^ state.w25;
        state.w85 = state.w17 & ~state.w25;
        state.w73 = state.w25 | state.w17;
        // Reduces to w25 & ~w17. The OR sets every bit where either word is 1, and the XOR with
        // w17 clears the bits that came from w17. Example: w25 = 1, w17 = 0 gives 1; w25 = 1, w17
        // = 1 gives 1 ^ 1 = 0.
        state.w133 = state.w25 | state.w17;
        state.w133 = state.w17 ^ state.w133;
        state.w133 = state.w33 & ~state.w133;
        state.w133 = state.w133 & ~state.w9;
        state.w106 = state.w25 | state.w106;
        // Builds the new w57 as old w57 ^ old w132 ^ (w155 ^ (w117 & ~w34)). From here on w57 and
        // the incoming w41 select most of the terms in this group.
        state.w117 = state.w117 & ~state.w34;
        state.w117 = state.w155 ^ state.w117;
        state.w132 = state.w117 ^ state.w132;
        state.w57 = state.w132 ^ state.w57;
        state.w132 = state.w57 & state.w41;
        state.w147 = state.w132 ^ state.w147;
        // After the OR with w3 and the XOR with w57, w147 is ~w57 on bits where w3 is 1, and w57 ^
        // ((w57 & w41) ^ old w147) on bits where w3 is 0.
        state.w147 = state.w147 | state.w3;
        state.w147 = state.w57 ^ state.w147;
        // This pair reduces to w132 & ~w33, because XORing w132 with w33 & w132 clears exactly the
        // bits where w33 is 1.
        state.w117 = state.w33 & state.w132;
        state.w117 = state.w132 ^ state.w117;
        state.w102 = state.w117 ^ state.w102;
        state.w102 = state.w25 | state.w102;
        state.w117 = state.w41 & ~state.w132;
        // w155 and w72 get the same value w33 & ~w117 and then diverge: w72 is masked by w3 on the
        // next statement, while w155 is later XORed with w66.
        state.w155 = state.w33 & ~state.w117;
        state.w72 = state.w33 & ~state.w117;
        state.w72 = state.w3 & ~state.w72;
        state.w82 = state.w117 ^ state.w33;
        state.w100 = state.w41 & ~state.w57;
        state.w100 = state.w33 & state.w100;
        state.w99 = state.w3 & ~state.w100;
        // w119 is mixed with w57 and used to build w74 before it is overwritten with w33 & w57, so
        // the three w74 statements must stay ahead of that overwrite.
        state.w119 = state.w57 ^ state.w119;
        state.w74 = state.w119 | state.w3;
        state.w74 = state.w25 | state.w74;
        state.w74 = state.w119 ^ state.w74;
        // w49 works as a mask on several terms in this group: an OR with it forces the term to 1
        // on its set bits (w74, w81, w72), and an AND-NOT forces the term to 0 there (w124).
        state.w74 = state.w49 | state.w74;
        state.w119 = state.w33 & state.w57;
        state.w56 = state.w119 & ~state.w3;
        state.w124 = state.w57 & ~state.w41;
        state.w154 = state.w124 ^ state.w154;
        state.w124 = state.w3 & state.w154;
        state.w124 = state.w25 | state.w124;
        state.w138 = state.w57 | state.w41;
        state.w66 = state.w138 ^ state.w66;
        state.w72 = state.w66 ^ state.w72;
        state.w102 = state.w72 ^ state.w102;
        state.w99 = state.w138 ^ state.w99;
        state.w99 = state.w99 & ~state.w25;
        state.w72 = state.w3 & ~state.w57;
        state.w66 = state.w57 ^ state.w41;
        // w81 is built by one long single-field chain: each step either masks with w3, w25 or w49
        // or mixes in another term (w117, w119, w56, w102). The chain ends by XORing into w105.
        state.w81 = state.w33 & state.w66;
        state.w81 = state.w117 ^ state.w81;
        state.w81 = state.w3 & ~state.w81;
        state.w81 = state.w119 ^ state.w81;
        state.w81 = state.w81 & ~state.w25;
        state.w81 = state.w56 ^ state.w81;
        state.w81 = state.w49 | state.w81;
        state.w81 = state.w102 ^ state.w81;
        // w105 receives the w81 chain. Later terms use w105 as a mask (w123 & ~w105, w105 | w134,
        // w91 & ~w105), so it must be updated here first.
        state.w105 = state.w81 ^ state.w105;
        state.w143 = state.w66 ^ state.w143;
        state.w143 = state.w143 ^ state.w3;
        state.w155 = state.w66 ^ state.w155;
        state.w155 = state.w155 & ~state.w3;
        state.w155 = state.w82 ^ state.w155;
        state.w106 = state.w155 ^ state.w106;
        // w155 is rewritten three times in this group. Each read picks up the latest assignment
        // above it, so the result XORed into w106 differs from the one that later goes into w99
        // and w124.
        state.w155 = state.w3 & state.w66;
        state.w155 = state.w82 ^ state.w155;
        state.w99 = state.w155 ^ state.w99;
        state.w155 = state.w33 & state.w66;
        state.w155 = state.w132 ^ state.w155;
        state.w155 = state.w155 | state.w3;
        state.w155 = state.w154 ^ state.w155;
        state.w124 = state.w155 ^ state.w124;
        state.w124 = state.w124 & ~state.w49;
        state.w124 = state.w106 ^ state.w124;
        // w0 result. w0 later serves as a mask in the w62, w32 and w24 terms, for example w62 &
        // ~w0 and w0 | w116.
        state.w0 = state.w124 ^ state.w0;
        state.w124 = state.w33 & ~state.w66;
        state.w124 = state.w138 ^ state.w124;
        state.w124 = state.w124 | state.w3;
        state.w124 = state.w100 ^ state.w124;
        state.w124 = state.w124 & ~state.w25;
        state.w124 = state.w143 ^ state.w124;
        state.w74 = state.w124 ^ state.w74;
        // w14 receives w74 ^ w124 here and is not read again inside process, so this value reaches
        // the caller only through the state.
        state.w14 = state.w74 ^ state.w14;
        state.w144 = state.w66 ^ state.w144;
        state.w72 = state.w144 ^ state.w72;
        state.w72 = state.w25 | state.w72;
        state.w72 = state.w147 ^ state.w72;
        state.w72 = state.w72 | state.w49;
        state.w72 = state.w99 ^ state.w72;
        // w36 result. It is read straight away for w72 = w6 | w36 and then masks the w4/w20 and
        // w28/w6 combinations.
        state.w36 = state.w72 ^ state.w36;
        state.w72 = state.w6 | state.w36;
        // Starts a group driven by w48. w59 and w48 are updated from their incoming values, and
        // the new w48 then selects bit by bit among incoming words (w70, w150, w131, w93, w107,
        // w111, w115) through AND or AND-NOT.
        state.w59 = state.w130 | state.w59;
        state.w59 = state.w18 ^ state.w59;
        state.w48 = state.w59 ^ state.w48;
        state.w70 = state.w70 & state.w48;
        state.w70 = state.w123 ^ state.w70;
        state.w150 = state.w48 & ~state.w150;
        state.w150 = state.w122 ^ state.w150;
        state.w150 = state.w150 & ~state.w86;
        state.w131 = state.w48 & ~state.w131;
        state.w131 = state.w153 ^ state.w131;
        state.w93 = state.w48 & ~state.w93;
        state.w93 = state.w114 ^ state.w93;
        state.w93 = state.w86 | state.w93;
        state.w93 = state.w70 ^ state.w93;
        // w37 result, the most heavily reused word in the circuit. Every w37 | x and x & ~w37 term
        // below depends on this update.
        state.w37 = state.w93 ^ state.w37;
        state.w93 = state.w37 | state.w103;
        state.w93 = state.w157 ^ state.w93;
        state.w93 = state.w7 & ~state.w93;
        // w141 is folded with the new w37 and consumed in the w140 chain before w141 is
        // overwritten with w135 & ~w2 just after w2 is updated.
        state.w141 = state.w141 ^ state.w37;
        state.w157 = state.w37 & ~state.w146;
        state.w157 = state.w140 ^ state.w157;
        state.w70 = state.w157 & state.w7;
        state.w70 = state.w157 ^ state.w70;
        state.w70 = state.w61 & ~state.w70;
        state.w112 = state.w37 | state.w112;
        state.w112 = state.w77 ^ state.w112;
        state.w112 = state.w7 & state.w112;
        state.w159 = state.w159 & ~state.w37;
        state.w159 = state.w89 ^ state.w159;
        state.w159 = state.w7 & ~state.w159;
        state.w118 = state.w37 & ~state.w118;
        state.w118 = state.w146 ^ state.w118;
        state.w159 = state.w118 ^ state.w159;
        state.w158 = state.w158 & ~state.w37;
        state.w158 = state.w53 ^ state.w158;
        state.w93 = state.w158 ^ state.w93;
        state.w93 = state.w61 & state.w93;
        state.w140 = state.w140 & ~state.w37;
        state.w140 = state.w139 ^ state.w140;
        state.w140 = state.w7 & ~state.w140;
        state.w140 = state.w141 ^ state.w140;
        state.w93 = state.w140 ^ state.w93;
        // w2 result. The next statements derive several words from w135 and w2 (three identical
        // copies of w135 | w2 and one w135 & ~w2), and each copy later takes a different path.
        state.w2 = state.w93 ^ state.w2;
        state.w93 = state.w135 | state.w2;
        state.w140 = state.w135 | state.w2;
        state.w141 = state.w135 & ~state.w2;
        state.w158 = state.w135 | state.w2;
        // This pair reduces to w2 & ~w135: the OR includes w135's bits and the XOR with w135
        // removes them.
        state.w118 = state.w2 | state.w135;
        state.w118 = state.w135 ^ state.w118;
        state.w103 = state.w37 | state.w103;
        state.w103 = state.w149 ^ state.w103;
        state.w67 = state.w37 | state.w67;
        state.w67 = state.w146 ^ state.w67;
        state.w112 = state.w67 ^ state.w112;
        state.w67 = state.w21 & ~state.w37;
        state.w146 = state.w146 & ~state.w37;
        state.w146 = state.w164 ^ state.w146;
        // Subgroup on w21, w5 and the new w37, with w29 and w84 as masks. w164, w89, w114 and w157
        // are rebuilt several times here, so each read depends on the nearest assignment above it.
        state.w164 = state.w37 | state.w5;
        state.w149 = state.w21 & state.w164;
        state.w89 = state.w21 & state.w164;
        // With w164 = w37 | w5, this gives w37 & ~w5.
        state.w164 = state.w164 & ~state.w5;
        state.w149 = state.w164 ^ state.w149;
        state.w149 = state.w29 & ~state.w149;
        state.w164 = state.w21 & ~state.w37;
        state.w157 = state.w21 & state.w37;
        state.w114 = state.w5 & ~state.w37;
        state.w89 = state.w114 ^ state.w89;
        state.w101 = state.w89 ^ state.w101;
        state.w101 = state.w84 & state.w101;
        state.w114 = state.w21 & state.w114;
        state.w114 = state.w5 ^ state.w114;
        // w89 = w37 & w5 feeds w157, w153, w120, w122 and w164. Only after those reads is it
        // changed to w5 & ~w89 and then to (w21 & ~w89) ^ w37.
        state.w89 = state.w37 & state.w5;
        state.w157 = state.w89 ^ state.w157;
        state.w157 = state.w29 & ~state.w157;
        state.w157 = state.w114 ^ state.w157;
        state.w153 = state.w21 & state.w89;
        state.w153 = state.w29 & ~state.w153;
        state.w153 = state.w120 ^ state.w153;
        state.w101 = state.w153 ^ state.w101;
        // w153 and w101 take the OR and the AND of the same pair (w101, w121). The AND result
        // later goes into w52 and the OR result into w62, each after an XOR with w122.
        state.w153 = state.w101 | state.w121;
        state.w101 = state.w121 & state.w101;
        state.w120 = state.w21 & ~state.w89;
        state.w120 = state.w29 & ~state.w120;
        state.w122 = state.w21 & ~state.w89;
        state.w122 = state.w37 ^ state.w122;
        state.w96 = state.w122 ^ state.w96;
        state.w96 = state.w84 & ~state.w96;
        state.w164 = state.w89 ^ state.w164;
        state.w122 = state.w29 & state.w164;
        state.w122 = state.w114 ^ state.w122;
        state.w122 = state.w84 & ~state.w122;
        state.w164 = state.w29 & state.w164;
        state.w89 = state.w5 & ~state.w89;
        state.w67 = state.w89 ^ state.w67;
        state.w164 = state.w67 ^ state.w164;
        state.w164 = state.w84 & ~state.w164;
        state.w164 = state.w157 ^ state.w164;
        state.w89 = state.w21 & ~state.w89;
        state.w89 = state.w37 ^ state.w89;
        state.w149 = state.w89 ^ state.w149;
        state.w96 = state.w149 ^ state.w96;
        // Same OR/AND split with w121, now over w96. The OR branch becomes w149 after XORs with
        // w164 and w48, and that w149 masks many later terms; the AND branch goes into w34.
        state.w149 = state.w96 | state.w121;
        state.w149 = state.w164 ^ state.w149;
        state.w149 = state.w149 ^ state.w48;
        state.w158 = state.w149 & ~state.w158;
        state.w96 = state.w121 & state.w96;
        state.w96 = state.w164 ^ state.w96;
        // w34 result. From here w34 acts as a selector, first against w118 and later throughout
        // the w26, w58 and w42 group.
        state.w34 = state.w96 ^ state.w34;
        state.w96 = state.w118 & ~state.w34;
        state.w120 = state.w89 ^ state.w120;
        state.w122 = state.w120 ^ state.w122;
        state.w101 = state.w122 ^ state.w101;
        state.w52 = state.w101 ^ state.w52;
        state.w153 = state.w122 ^ state.w153;
        state.w62 = state.w153 ^ state.w62;
        // This pair reduces to w62 | w0. Where w0 is 1, the AND-NOT gives 0 and the XOR yields 1;
        // where w0 is 0, the result is w62.
        state.w153 = state.w62 & ~state.w0;
        state.w153 = state.w0 ^ state.w153;
        state.w122 = state.w62 & state.w0;
        state.w88 = state.w37 | state.w88;
        state.w88 = state.w129 ^ state.w88;
        state.w88 = state.w7 & ~state.w88;
        state.w88 = state.w146 ^ state.w88;
        state.w70 = state.w88 ^ state.w70;
        // w22 result, which is later combined with w60.
        state.w22 = state.w70 ^ state.w22;
        state.w98 = state.w37 | state.w98;
        state.w98 = state.w77 ^ state.w98;
        state.w98 = state.w7 & ~state.w98;
        state.w98 = state.w104 ^ state.w98;
        state.w98 = state.w61 & ~state.w98;
        state.w98 = state.w112 ^ state.w98;
        // w4 result. The following statements form all pairwise combinations of w4 and w20. w20 &
        // ~(w4 & w20) reduces to w20 & ~w4, the same value as w70, and (w20 | w4) & ~w20 reduces
        // to w4 & ~w20, the same as w104.
        state.w4 = state.w98 ^ state.w4;
        state.w98 = state.w4 & state.w20;
        state.w112 = state.w20 & ~state.w98;
        state.w104 = state.w4 & ~state.w20;
        state.w77 = state.w104 & ~state.w36;
        state.w70 = state.w20 & ~state.w4;
        state.w88 = state.w36 & state.w70;
        state.w146 = state.w4 ^ state.w20;
        state.w129 = state.w20 | state.w4;
        state.w101 = state.w129 & ~state.w20;
        state.w139 = state.w37 | state.w139;
        state.w139 = state.w113 ^ state.w139;
        state.w139 = state.w139 & state.w7;
        state.w139 = state.w103 ^ state.w139;
        state.w139 = state.w139 & state.w61;
        state.w139 = state.w159 ^ state.w139;
        // w16 result, later paired with w32.
        state.w16 = state.w139 ^ state.w16;
        state.w107 = state.w48 & ~state.w107;
        state.w107 = state.w13 ^ state.w107;
        state.w107 = state.w86 | state.w107;
        state.w111 = state.w48 & state.w111;
        state.w111 = state.w110 ^ state.w111;
        state.w150 = state.w111 ^ state.w150;
        // w15 result. The statements that follow build combinations of w15, w61, w39 and w31.
        state.w15 = state.w150 ^ state.w15;
        state.w150 = state.w15 ^ state.w39;
        state.w111 = state.w150 & state.w31;
        state.w111 = state.w151 ^ state.w111;
        state.w71 = state.w111 ^ state.w71;
        state.w111 = state.w15 & ~state.w61;
        state.w151 = state.w61 | state.w111;
        state.w151 = state.w151 & ~state.w39;
        // This pair reduces to w111 & w39: w111 with the w39 bits cleared, XORed with w111, leaves
        // only the w39 bits.
        state.w110 = state.w111 & ~state.w39;
        state.w110 = state.w111 ^ state.w110;
        state.w110 = state.w110 & state.w31;
        state.w13 = state.w111 ^ state.w39;
        state.w13 = state.w31 & state.w13;
        state.w111 = state.w39 | state.w111;
        // w139 = w15 ^ w61 is XORed into w136 and used in the w159 and w150 terms before it is
        // overwritten with w150 & w0.
        state.w139 = state.w15 ^ state.w61;
        state.w136 = state.w139 ^ state.w136;
        state.w159 = state.w15 & ~state.w39;
        state.w68 = state.w159 ^ state.w68;
        state.w68 = state.w68 & ~state.w23;
        state.w159 = state.w15 & ~state.w39;
        state.w159 = state.w139 ^ state.w159;
        state.w159 = state.w159 & state.w31;
        state.w159 = state.w151 ^ state.w159;
        state.w159 = state.w23 | state.w159;
        state.w151 = state.w15 | state.w61;
        state.w103 = state.w31 & ~state.w151;
        state.w103 = state.w150 ^ state.w103;
        state.w79 = state.w103 ^ state.w79;
        state.w151 = state.w39 | state.w151;
        state.w151 = state.w15 ^ state.w151;
        // w61 & ~w103, with w103 = w61 & ~w15, reduces to w61 & w15.
        state.w103 = state.w61 & ~state.w15;
        state.w150 = state.w61 & ~state.w103;
        state.w150 = state.w39 | state.w150;
        state.w150 = state.w103 ^ state.w150;
        state.w150 = state.w31 & state.w150;
        state.w150 = state.w139 ^ state.w150;
        state.w160 = state.w150 ^ state.w160;
        state.w76 = state.w103 ^ state.w76;
        state.w76 = state.w76 & ~state.w23;
        state.w76 = state.w110 ^ state.w76;
        state.w76 = state.w7 & ~state.w76;
        state.w76 = state.w79 ^ state.w76;
        // w32 result. w32 & ~(w32 & ~w16) reduces to w32 & w16, the same value as w150, and (w16 &
        // ~w32) | w32 equals w16 | w32, the same as w113.
        state.w32 = state.w76 ^ state.w32;
        state.w76 = state.w32 & ~state.w16;
        state.w79 = state.w32 & ~state.w76;
        state.w110 = state.w0 | state.w32;
        state.w150 = state.w32 & state.w16;
        state.w139 = state.w150 & state.w0;
        state.w113 = state.w16 | state.w32;
        state.w120 = state.w16 & ~state.w32;
        state.w89 = state.w120 | state.w32;
        state.w164 = state.w16 ^ state.w32;
        state.w157 = state.w0 | state.w164;
        state.w103 = state.w39 | state.w103;
        state.w13 = state.w103 ^ state.w13;
        state.w142 = state.w13 ^ state.w142;
        state.w142 = state.w7 & state.w142;
        state.w142 = state.w160 ^ state.w142;
        // w50 result, later used as a mask in the w26 group.
        state.w50 = state.w142 ^ state.w50;
        state.w142 = state.w15 & state.w61;
        state.w111 = state.w142 ^ state.w111;
        state.w111 = state.w31 | state.w111;
        state.w111 = state.w128 ^ state.w111;
        state.w94 = state.w111 ^ state.w94;
        state.w94 = state.w94 & state.w7;
        state.w94 = state.w71 ^ state.w94;
        // w28 result. In the combinations that follow, w160 and w128 both end up as w6 & ~w28 &
        // ~w36, and w13 holds w6 & ~w28 without the w36 mask.
        state.w28 = state.w94 ^ state.w28;
        state.w94 = state.w28 | state.w6;
        state.w94 = state.w36 & ~state.w94;
        state.w71 = state.w28 | state.w36;
        state.w111 = state.w28 | state.w6;
        state.w128 = state.w6 & ~state.w28;
        state.w160 = state.w128 & ~state.w36;
        state.w128 = state.w128 & ~state.w36;
        state.w13 = state.w6 & ~state.w28;
        state.w142 = state.w142 & ~state.w39;
        state.w103 = state.w142 & state.w31;
        state.w103 = state.w136 ^ state.w103;
        state.w68 = state.w103 ^ state.w68;
        state.w68 = state.w7 & ~state.w68;
        state.w142 = state.w31 & ~state.w142;
        state.w142 = state.w151 ^ state.w142;
        state.w159 = state.w142 ^ state.w159;
        state.w68 = state.w159 ^ state.w68;
        // w54 result; w68 then takes w54 with the w0 bits cleared.
        state.w54 = state.w68 ^ state.w54;
        state.w68 = state.w54 & ~state.w0;
        // Builds w19 from the updated w48, which selects against the incoming w115. The
        // accumulated w107 is folded in, and the new w19 then combines with w3, w11, w35, w91,
        // w116 and w134.
        state.w115 = state.w48 & ~state.w115;
        state.w115 = state.w95 ^ state.w115;
        state.w107 = state.w115 ^ state.w107;
        // w19 result. Many terms in the next block have the form X & ~w19 or w19 | X, so they must
        // all follow this statement.
        state.w19 = state.w107 ^ state.w19;
        state.w107 = state.w3 & ~state.w19;
        state.w107 = state.w134 ^ state.w107;
        state.w107 = state.w107 & ~state.w11;
        state.w162 = state.w19 | state.w162;
        state.w162 = state.w91 ^ state.w162;
        state.w162 = state.w162 ^ state.w11;
        state.w115 = state.w92 & ~state.w19;
        state.w115 = state.w116 ^ state.w115;
        state.w95 = state.w19 | state.w91;
        state.w95 = state.w3 ^ state.w95;
        state.w108 = state.w95 ^ state.w108;
        state.w95 = state.w35 & ~state.w19;
        state.w95 = state.w92 ^ state.w95;
        state.w95 = state.w95 & state.w11;
        state.w159 = state.w19 | state.w35;
        state.w159 = state.w91 ^ state.w159;
        state.w159 = state.w11 | state.w159;
        state.w142 = state.w19 | state.w35;
        state.w151 = state.w116 ^ state.w19;
        state.w151 = state.w11 & ~state.w151;
        state.w151 = state.w142 ^ state.w151;
        state.w151 = state.w57 | state.w151;
        state.w142 = state.w3 & ~state.w19;
        state.w142 = state.w11 | state.w142;
        // This pair reduces to w134 & w19, which is XORed into w126, w107, w95 and w161.
        state.w103 = state.w134 & ~state.w19;
        state.w103 = state.w134 ^ state.w103;
        state.w126 = state.w103 ^ state.w126;
        state.w126 = state.w57 | state.w126;
        state.w107 = state.w103 ^ state.w107;
        state.w107 = state.w57 | state.w107;
        state.w95 = state.w103 ^ state.w95;
        state.w95 = state.w95 & ~state.w57;
        state.w95 = state.w19 ^ state.w95;
        state.w95 = state.w27 & ~state.w95;
        state.w161 = state.w103 ^ state.w161;
        state.w103 = state.w11 | state.w19;
        state.w151 = state.w103 ^ state.w151;
        state.w151 = state.w27 & ~state.w151;
        state.w103 = state.w116 & ~state.w19;
        state.w103 = state.w35 ^ state.w103;
        state.w103 = state.w103 & state.w11;
        state.w103 = state.w35 ^ state.w103;
        state.w103 = state.w57 | state.w103;
        state.w136 = state.w19 | state.w91;
        state.w134 = state.w134 & ~state.w19;
        state.w134 = state.w92 ^ state.w134;
        state.w75 = state.w134 ^ state.w75;
        state.w75 = state.w75 & ~state.w57;
        state.w75 = state.w162 ^ state.w75;
        state.w162 = state.w125 & ~state.w19;
        state.w162 = state.w3 ^ state.w162;
        state.w162 = state.w162 & state.w11;
        state.w162 = state.w136 ^ state.w162;
        state.w126 = state.w162 ^ state.w126;
        state.w116 = state.w116 & ~state.w19;
        state.w116 = state.w91 ^ state.w116;
        state.w91 = state.w11 & ~state.w116;
        state.w91 = state.w115 ^ state.w91;
        state.w103 = state.w91 ^ state.w103;
        state.w151 = state.w103 ^ state.w151;
        // w42 result, later used as a mask in the w26 group.
        state.w42 = state.w151 ^ state.w42;
        state.w142 = state.w116 ^ state.w142;
        state.w107 = state.w142 ^ state.w107;
        state.w95 = state.w107 ^ state.w95;
        // w38 result.
        state.w38 = state.w95 ^ state.w38;
        state.w163 = state.w19 | state.w163;
        state.w163 = state.w125 ^ state.w163;
        state.w159 = state.w163 ^ state.w159;
        state.w159 = state.w159 & ~state.w57;
        state.w159 = state.w161 ^ state.w159;
        state.w159 = state.w27 & ~state.w159;
        state.w159 = state.w126 ^ state.w159;
        // w24 result. The next large block combines w24 with w2, w135, w149, w32 and w0 and feeds
        // w40, w8 and w62 further down.
        state.w24 = state.w159 ^ state.w24;
        // w93 still holds w135 | w2 from the w2 step. XORing w2 | w24 into it and then w158
        // prepares the term that w32 masks next.
        state.w159 = state.w2 | state.w24;
        state.w93 = state.w159 ^ state.w93;
        state.w158 = state.w93 ^ state.w158;
        state.w158 = state.w32 & ~state.w158;
        state.w159 = state.w135 | state.w159;
        state.w159 = state.w149 | state.w159;
        state.w89 = state.w24 & state.w89;
        state.w89 = state.w32 ^ state.w89;
        state.w126 = state.w135 | state.w24;
        state.w161 = state.w24 & state.w120;
        // w125 = w2 ^ w24, so the next w142 is w2 ^ w24 ^ w135.
        state.w125 = state.w2 ^ state.w24;
        state.w95 = state.w149 | state.w125;
        state.w107 = state.w125 & ~state.w135;
        state.w107 = state.w2 ^ state.w107;
        state.w142 = state.w125 ^ state.w135;
        state.w116 = state.w125 & ~state.w135;
        state.w151 = state.w24 & state.w32;
        state.w151 = state.w0 | state.w151;
        state.w151 = state.w89 ^ state.w151;
        state.w89 = state.w2 & ~state.w24;
        state.w103 = state.w89 & ~state.w135;
        state.w103 = state.w103 & ~state.w149;
        state.w159 = state.w89 ^ state.w159;
        state.w159 = state.w32 & ~state.w159;
        state.w91 = state.w89 | state.w24;
        state.w115 = state.w91 ^ state.w135;
        state.w103 = state.w115 ^ state.w103;
        state.w89 = state.w89 & ~state.w149;
        state.w89 = state.w93 ^ state.w89;
        state.w89 = state.w32 & state.w89;
        state.w89 = state.w103 ^ state.w89;
        state.w103 = state.w24 & state.w2;
        state.w93 = state.w103 & ~state.w149;
        state.w93 = state.w107 ^ state.w93;
        state.w93 = state.w32 & ~state.w93;
        // This pair reduces to w103 & w135, which is w24 & w2 & w135.
        state.w115 = state.w103 & ~state.w135;
        state.w115 = state.w103 ^ state.w115;
        state.w95 = state.w115 ^ state.w95;
        state.w95 = state.w32 & ~state.w95;
        state.w115 = state.w115 & ~state.w149;
        state.w115 = state.w126 ^ state.w115;
        state.w93 = state.w115 ^ state.w93;
        state.w103 = state.w149 | state.w103;
        state.w103 = state.w142 ^ state.w103;
        state.w159 = state.w103 ^ state.w159;
        state.w103 = state.w164 ^ state.w24;
        state.w142 = state.w24 & ~state.w120;
        state.w142 = state.w150 ^ state.w142;
        state.w115 = state.w24 & state.w150;
        state.w157 = state.w115 ^ state.w157;
        state.w115 = state.w24 & ~state.w135;
        state.w140 = state.w24 ^ state.w140;
        state.w126 = state.w149 & ~state.w140;
        state.w126 = state.w107 ^ state.w126;
        state.w95 = state.w126 ^ state.w95;
        state.w126 = state.w24 & ~state.w164;
        state.w126 = state.w164 ^ state.w126;
        state.w113 = state.w24 & ~state.w113;
        state.w113 = state.w120 ^ state.w113;
        // w107 = w24 & ~w2. The following w24 & ~w107 reduces to w24 & w2.
        state.w107 = state.w24 & ~state.w2;
        state.w162 = state.w24 & ~state.w107;
        state.w136 = state.w135 | state.w162;
        state.w136 = state.w125 ^ state.w136;
        state.w136 = state.w136 & ~state.w149;
        state.w136 = state.w140 ^ state.w136;
        state.w158 = state.w136 ^ state.w158;
        state.w116 = state.w162 ^ state.w116;
        state.w115 = state.w162 ^ state.w115;
        // This pair reduces to w107 & w135.
        state.w162 = state.w107 & ~state.w135;
        state.w162 = state.w107 ^ state.w162;
        state.w136 = state.w32 & ~state.w162;
        // This pair reduces to w135 & ~w107.
        state.w140 = state.w135 | state.w107;
        state.w140 = state.w107 ^ state.w140;
        state.w140 = state.w149 & ~state.w140;
        state.w140 = state.w125 ^ state.w140;
        state.w136 = state.w140 ^ state.w136;
        state.w140 = state.w149 | state.w107;
        state.w140 = state.w115 ^ state.w140;
        state.w140 = state.w32 & state.w140;
        state.w140 = state.w162 ^ state.w140;
        state.w107 = state.w135 | state.w107;
        state.w107 = state.w91 ^ state.w107;
        state.w107 = state.w149 | state.w107;
        state.w107 = state.w116 ^ state.w107;
        // w107 is completed with an XOR of w32 and is later gated by w40 into w95.
        state.w107 = state.w107 ^ state.w32;
        // Subgroup over w24, w32, w0 and the earlier w76 and w79. Its results (w91, w116, w113,
        // w79, w161, w164, w142, w120, w150) are each later masked by w8.
        state.w116 = state.w24 & ~state.w76;
        state.w116 = state.w79 ^ state.w116;
        state.w91 = state.w0 | state.w116;
        state.w91 = state.w113 ^ state.w91;
        state.w116 = state.w0 | state.w116;
        state.w116 = state.w76 ^ state.w116;
        state.w113 = state.w24 & ~state.w32;
        state.w113 = state.w120 ^ state.w113;
        state.w113 = state.w0 | state.w113;
        state.w113 = state.w142 ^ state.w113;
        state.w79 = state.w24 & ~state.w79;
        state.w79 = state.w164 ^ state.w79;
        state.w79 = state.w0 | state.w79;
        state.w79 = state.w161 ^ state.w79;
        // This pair reduces to w24 | w32: where w32 is 1 the XOR yields 1, and elsewhere the value
        // is w24.
        state.w161 = state.w24 & ~state.w32;
        state.w161 = state.w32 ^ state.w161;
        state.w164 = state.w161 & ~state.w0;
        state.w164 = state.w24 ^ state.w164;
        state.w161 = state.w0 | state.w161;
        state.w76 = state.w24 & state.w76;
        state.w76 = state.w32 ^ state.w76;
        state.w161 = state.w76 ^ state.w161;
        state.w142 = state.w0 | state.w76;
        state.w142 = state.w103 ^ state.w142;
        state.w120 = state.w24 & ~state.w32;
        state.w120 = state.w0 | state.w120;
        state.w120 = state.w126 ^ state.w120;
        state.w150 = state.w24 & state.w150;
        state.w150 = state.w16 ^ state.w150;
        state.w150 = state.w0 & state.w150;
        state.w150 = state.w103 ^ state.w150;
        state.w87 = state.w163 ^ state.w87;
        state.w87 = state.w57 | state.w87;
        state.w87 = state.w108 ^ state.w87;
        state.w87 = state.w87 & state.w27;
        state.w87 = state.w75 ^ state.w87;
        // w44 result. The following terms combine w44, w6, w28 and w36, and w60 later selects
        // among them.
        state.w44 = state.w87 ^ state.w44;
        state.w87 = state.w44 & ~state.w6;
        state.w75 = state.w6 & ~state.w44;
        // This pair reduces to w75 & w28, which is w6 & ~w44 & w28.
        state.w108 = state.w75 & ~state.w28;
        state.w108 = state.w75 ^ state.w108;
        state.w108 = state.w108 & ~state.w36;
        state.w75 = state.w75 & ~state.w28;
        state.w75 = state.w87 ^ state.w75;
        state.w163 = state.w75 & ~state.w36;
        state.w75 = state.w75 & ~state.w36;
        state.w103 = state.w44 ^ state.w6;
        state.w126 = state.w103 & ~state.w28;
        state.w162 = state.w44 & state.w6;
        state.w115 = state.w6 & ~state.w162;
        state.w71 = state.w115 ^ state.w71;
        state.w125 = state.w28 | state.w115;
        state.w125 = state.w87 ^ state.w125;
        state.w125 = state.w125 ^ state.w36;
        state.w111 = state.w115 ^ state.w111;
        state.w134 = state.w111 & ~state.w36;
        state.w75 = state.w111 ^ state.w75;
        state.w13 = state.w162 ^ state.w13;
        state.w160 = state.w13 ^ state.w160;
        state.w92 = state.w162 & ~state.w28;
        state.w92 = state.w92 & ~state.w36;
        state.w92 = state.w115 ^ state.w92;
        state.w115 = state.w28 | state.w162;
        state.w67 = state.w6 | state.w44;
        state.w114 = state.w67 & ~state.w28;
        // This pair reduces to w28 & ~w67.
        state.w123 = state.w28 | state.w67;
        state.w123 = state.w67 ^ state.w123;
        state.w123 = state.w123 ^ state.w36;
        state.w59 = state.w28 | state.w67;
        state.w59 = state.w87 ^ state.w59;
        state.w72 = state.w59 ^ state.w72;
        state.w59 = state.w67 & ~state.w28;
        state.w59 = state.w162 ^ state.w59;
        state.w59 = state.w59 & ~state.w36;
        state.w87 = state.w67 & ~state.w6;
        state.w163 = state.w87 ^ state.w163;
        state.w126 = state.w87 ^ state.w126;
        state.w128 = state.w126 ^ state.w128;
        state.w126 = state.w36 & ~state.w126;
        state.w126 = state.w111 ^ state.w126;
        state.w111 = state.w28 | state.w87;
        state.w111 = state.w162 ^ state.w111;
        state.w134 = state.w111 ^ state.w134;
        state.w114 = state.w87 ^ state.w114;
        state.w114 = state.w36 | state.w114;
        state.w114 = state.w13 ^ state.w114;
        state.w67 = state.w28 | state.w67;
        state.w67 = state.w103 ^ state.w67;
        state.w59 = state.w67 ^ state.w59;
        // w48's role as selector ends here, since all its selector uses are above. It now takes
        // the incoming w78 and w69 before those two fields are overwritten below.
        state.w48 = state.w78 & state.w48;
        state.w48 = state.w69 ^ state.w48;
        state.w86 = state.w48 | state.w86;
        state.w86 = state.w131 ^ state.w86;
        // w1 result. The next block combines w1 with w17, w25, w33, w9 and w63.
        state.w1 = state.w86 ^ state.w1;
        state.w86 = state.w17 & state.w1;
        // w17 & ~(w17 & w1) reduces to w17 & ~w1.
        state.w131 = state.w17 & ~state.w86;
        state.w131 = state.w25 | state.w131;
        state.w131 = state.w33 & state.w131;
        state.w73 = state.w86 ^ state.w73;
        state.w73 = state.w33 & ~state.w73;
        state.w133 = state.w73 ^ state.w133;
        state.w133 = state.w63 | state.w133;
        // This pair reduces to w86 & w25, which is w17 & w1 & w25.
        state.w73 = state.w86 & ~state.w25;
        state.w73 = state.w86 ^ state.w73;
        state.w86 = state.w33 & state.w73;
        state.w73 = state.w33 & ~state.w73;
        state.w48 = state.w1 ^ state.w17;
        // w69 and w78 both start as w25 | w48. The XOR with w48 turns w78 into w25 & ~w48.
        state.w69 = state.w25 | state.w48;
        state.w78 = state.w25 | state.w48;
        state.w78 = state.w48 ^ state.w78;
        state.w78 = state.w33 & ~state.w78;
        // This pair reduces to w48 & w25.
        state.w67 = state.w48 & ~state.w25;
        state.w67 = state.w48 ^ state.w67;
        state.w86 = state.w67 ^ state.w86;
        state.w131 = state.w67 ^ state.w131;
        state.w85 = state.w48 ^ state.w85;
        state.w78 = state.w85 ^ state.w78;
        state.w78 = state.w9 | state.w78;
        state.w78 = state.w131 ^ state.w78;
        state.w78 = state.w63 | state.w78;
        state.w131 = state.w33 & state.w85;
        state.w85 = state.w85 & ~state.w33;
        state.w48 = state.w25 | state.w48;
        state.w48 = state.w1 ^ state.w48;
        state.w67 = state.w1 & ~state.w17;
        state.w67 = state.w67 ^ state.w25;
        state.w85 = state.w67 ^ state.w85;
        state.w103 = state.w25 | state.w1;
        state.w103 = state.w33 & ~state.w103;
        state.w103 = state.w48 ^ state.w103;
        state.w103 = state.w103 & ~state.w9;
        state.w48 = state.w1 | state.w17;
        state.w13 = state.w33 & state.w48;
        state.w13 = state.w67 ^ state.w13;
        state.w103 = state.w13 ^ state.w103;
        state.w48 = state.w48 & ~state.w17;
        state.w131 = state.w48 ^ state.w131;
        state.w131 = state.w9 | state.w131;
        state.w131 = state.w86 ^ state.w131;
        state.w131 = state.w63 & state.w131;
        // Builds w60, which then selects among the w28/w6/w36 combinations together with w22 and
        // w52.
        state.w65 = state.w1 | state.w65;
        state.w65 = state.w97 ^ state.w65;
        state.w60 = state.w65 ^ state.w60;
        state.w65 = state.w38 | state.w60;
        state.w128 = state.w60 & ~state.w128;
        state.w128 = state.w75 ^ state.w128;
        state.w71 = state.w60 & state.w71;
        state.w71 = state.w108 ^ state.w71;
        state.w71 = state.w71 | state.w52;
        state.w108 = state.w60 & ~state.w22;
        state.w75 = state.w22 | state.w108;
        state.w94 = state.w60 & ~state.w94;
        state.w94 = state.w134 ^ state.w94;
        state.w115 = state.w60 & ~state.w115;
        state.w115 = state.w163 ^ state.w115;
        state.w115 = state.w52 | state.w115;
        state.w163 = state.w22 | state.w60;
        state.w92 = state.w60 & state.w92;
        state.w92 = state.w125 ^ state.w92;
        state.w71 = state.w92 ^ state.w71;
        // w3 result. Terms above read the incoming w3; only the w57 & w3 terms near the end see
        // this value.
        state.w3 = state.w71 ^ state.w3;
        state.w59 = state.w60 & ~state.w59;
        state.w59 = state.w126 ^ state.w59;
        state.w115 = state.w59 ^ state.w115;
        // The XOR with w17 completes w115, which later pairs with w89 and w134.
        state.w115 = state.w115 ^ state.w17;
        state.w59 = state.w60 & state.w22;
        state.w126 = state.w22 & ~state.w60;
        state.w71 = state.w38 & ~state.w126;
        state.w92 = state.w22 & ~state.w126;
        state.w72 = state.w60 & state.w72;
        state.w72 = state.w123 ^ state.w72;
        state.w72 = state.w52 | state.w72;
        state.w72 = state.w94 ^ state.w72;
        // w23 result.
        state.w23 = state.w72 ^ state.w23;
        state.w160 = state.w60 & state.w160;
        state.w160 = state.w114 ^ state.w160;
        state.w160 = state.w160 & ~state.w52;
        state.w160 = state.w128 ^ state.w160;
        // w5 result. Later w5 pairs with w84, w27, w37 and w21.
        state.w5 = state.w160 ^ state.w5;
        state.w160 = state.w60 ^ state.w22;
        state.w127 = state.w1 | state.w127;
        state.w127 = state.w80 ^ state.w127;
        // w10 result, later used as a mask on w134, w64 and w123.
        state.w10 = state.w127 ^ state.w10;
        state.w127 = state.w1 & ~state.w25;
        state.w127 = state.w17 ^ state.w127;
        state.w73 = state.w127 ^ state.w73;
        // This pair reduces to w25 & ~w1.
        state.w127 = state.w25 | state.w1;
        state.w127 = state.w1 ^ state.w127;
        state.w80 = state.w33 & ~state.w127;
        state.w80 = state.w69 ^ state.w80;
        state.w80 = state.w9 | state.w80;
        state.w137 = state.w1 | state.w137;
        state.w137 = state.w152 ^ state.w137;
        // w8 result. Each of the next six terms is masked by w8 and then by w62 (AND, OR or
        // AND-NOT) before being XORed into w41, w27, w31 or w84.
        state.w8 = state.w137 ^ state.w8;
        state.w151 = state.w8 & state.w151;
        state.w151 = state.w116 ^ state.w151;
        state.w151 = state.w62 & state.w151;
        state.w157 = state.w8 & state.w157;
        state.w157 = state.w79 ^ state.w157;
        state.w157 = state.w157 | state.w62;
        state.w76 = state.w8 & state.w76;
        state.w76 = state.w139 ^ state.w76;
        state.w76 = state.w62 | state.w76;
        state.w120 = state.w8 & state.w120;
        state.w120 = state.w91 ^ state.w120;
        state.w120 = state.w120 & ~state.w62;
        state.w161 = state.w8 & state.w161;
        state.w161 = state.w113 ^ state.w161;
        state.w76 = state.w161 ^ state.w76;
        // w41 result. Earlier terms read the incoming w41; the w57/w41 terms near the end read
        // this one.
        state.w41 = state.w76 ^ state.w41;
        state.w164 = state.w8 & ~state.w164;
        state.w164 = state.w142 ^ state.w164;
        state.w157 = state.w164 ^ state.w157;
        // w27 result. The pair below reduces to w5 & w27.
        state.w27 = state.w157 ^ state.w27;
        state.w157 = state.w5 & ~state.w27;
        state.w157 = state.w5 ^ state.w157;
        state.w142 = state.w27 | state.w5;
        state.w76 = state.w5 ^ state.w27;
        state.w161 = state.w5 & ~state.w27;
        state.w151 = state.w164 ^ state.w151;
        state.w31 = state.w151 ^ state.w31;
        state.w110 = state.w8 & state.w110;
        state.w110 = state.w150 ^ state.w110;
        state.w120 = state.w110 ^ state.w120;
        // w84 result, used as a mask in the w21/w37/w5 subgroup.
        state.w84 = state.w120 ^ state.w84;
        state.w120 = state.w5 | state.w84;
        state.w110 = state.w5 & ~state.w84;
        // Builds w58 from the incoming w64 and w145 selected by ~w1. The following w58 & ~(w58 &
        // ~w34) reduces to w58 & w34.
        state.w64 = state.w64 & ~state.w1;
        state.w64 = state.w145 ^ state.w64;
        state.w58 = state.w64 ^ state.w58;
        state.w64 = state.w42 & state.w58;
        state.w145 = state.w34 ^ state.w58;
        state.w150 = state.w42 & state.w145;
        state.w151 = state.w34 & ~state.w58;
        state.w164 = state.w58 | state.w151;
        state.w113 = state.w34 | state.w58;
        state.w91 = state.w58 & ~state.w34;
        state.w139 = state.w58 & ~state.w91;
        state.w79 = state.w50 & ~state.w91;
        state.w116 = state.w1 & ~state.w25;
        state.w137 = state.w116 & ~state.w33;
        state.w137 = state.w9 | state.w137;
        state.w137 = state.w85 ^ state.w137;
        state.w133 = state.w137 ^ state.w133;
        // w40 result. w40 then gates four prepared terms, producing new values of w15, w89, w37
        // and w19.
        state.w40 = state.w133 ^ state.w40;
        state.w140 = state.w40 & ~state.w140;
        state.w140 = state.w136 ^ state.w140;
        // Second update of w15. Terms from here on read this newer value.
        state.w15 = state.w140 ^ state.w15;
        state.w140 = state.w15 & ~state.w23;
        state.w136 = state.w31 | state.w15;
        state.w133 = state.w15 & state.w23;
        state.w89 = state.w40 & ~state.w89;
        state.w89 = state.w158 ^ state.w89;
        state.w89 = state.w89 ^ state.w1;
        state.w158 = state.w89 & state.w115;
        state.w95 = state.w40 & ~state.w95;
        state.w95 = state.w107 ^ state.w95;
        // Second update of w37. The w21/w5/w84 subgroup below reads this value, not the one from
        // the first update.
        state.w37 = state.w95 ^ state.w37;
        state.w95 = state.w37 & ~state.w5;
        state.w107 = state.w5 | state.w37;
        state.w93 = state.w40 & state.w93;
        state.w93 = state.w159 ^ state.w93;
        // Second update of w19.
        state.w19 = state.w93 ^ state.w19;
        state.w93 = state.w19 & ~state.w27;
        state.w159 = state.w27 | state.w19;
        state.w116 = state.w33 & state.w116;
        state.w116 = state.w127 ^ state.w116;
        state.w116 = state.w9 | state.w116;
        state.w116 = state.w73 ^ state.w116;
        state.w131 = state.w116 ^ state.w131;
        // w26 result. It starts the longest block, which combines w26 with w34, w58, w42, w50, w4,
        // w135, w2, w105 and w10.
        state.w26 = state.w131 ^ state.w26;
        state.w131 = state.w26 & ~state.w113;
        state.w131 = state.w42 & state.w131;
        state.w73 = state.w26 & ~state.w58;
        state.w73 = state.w42 | state.w73;
        state.w113 = state.w113 ^ state.w26;
        state.w131 = state.w113 ^ state.w131;
        state.w127 = state.w26 & state.w34;
        state.w127 = state.w58 ^ state.w127;
        state.w127 = state.w42 & state.w127;
        state.w137 = state.w26 & ~state.w91;
        state.w137 = state.w151 ^ state.w137;
        state.w85 = state.w42 & state.w137;
        state.w85 = state.w139 ^ state.w85;
        state.w152 = state.w26 & state.w164;
        state.w152 = state.w34 ^ state.w152;
        state.w64 = state.w152 ^ state.w64;
        state.w64 = state.w50 & state.w64;
        state.w152 = state.w135 | state.w26;
        state.w69 = state.w2 | state.w152;
        state.w152 = state.w2 | state.w152;
        state.w152 = state.w26 ^ state.w152;
        state.w128 = state.w26 & ~state.w34;
        state.w128 = state.w145 ^ state.w128;
        state.w114 = state.w42 & state.w128;
        state.w128 = state.w128 & ~state.w42;
        state.w72 = state.w26 & ~state.w139;
        state.w72 = state.w58 ^ state.w72;
        state.w94 = state.w26 & state.w135;
        state.w123 = state.w94 & ~state.w34;
        state.w123 = state.w118 ^ state.w123;
        state.w123 = state.w123 & ~state.w105;
        state.w125 = state.w94 & ~state.w2;
        state.w134 = state.w94 ^ state.w2;
        state.w134 = state.w134 | state.w34;
        state.w134 = state.w94 ^ state.w134;
        state.w134 = state.w105 | state.w134;
        // This pair reduces to w26 | w91.
        state.w97 = state.w26 & ~state.w91;
        state.w97 = state.w91 ^ state.w97;
        state.w97 = state.w97 & ~state.w42;
        state.w97 = state.w137 ^ state.w97;
        state.w79 = state.w97 ^ state.w79;
        state.w97 = state.w135 ^ state.w26;
        state.w69 = state.w97 ^ state.w69;
        state.w137 = state.w34 & state.w69;
        state.w137 = state.w105 | state.w137;
        state.w69 = state.w34 & ~state.w69;
        state.w86 = state.w2 | state.w97;
        state.w48 = state.w86 | state.w34;
        state.w48 = state.w152 ^ state.w48;
        state.w134 = state.w48 ^ state.w134;
        state.w134 = state.w10 & state.w134;
        state.w86 = state.w86 & ~state.w34;
        state.w48 = state.w26 & ~state.w135;
        state.w96 = state.w48 ^ state.w96;
        state.w96 = state.w96 & ~state.w105;
        state.w152 = state.w48 ^ state.w2;
        state.w48 = state.w26 & ~state.w48;
        state.w48 = state.w2 | state.w48;
        state.w48 = state.w94 ^ state.w48;
        state.w48 = state.w34 & ~state.w48;
        state.w48 = state.w97 ^ state.w48;
        // This pair reduces to w91 & ~w26.
        state.w13 = state.w26 & state.w91;
        state.w13 = state.w91 ^ state.w13;
        state.w13 = state.w42 & ~state.w13;
        state.w13 = state.w113 ^ state.w13;
        state.w64 = state.w13 ^ state.w64;
        state.w13 = state.w26 & ~state.w34;
        state.w13 = state.w58 ^ state.w13;
        state.w128 = state.w13 ^ state.w128;
        state.w128 = state.w50 & ~state.w128;
        state.w113 = state.w42 & ~state.w13;
        state.w113 = state.w72 ^ state.w113;
        state.w113 = state.w50 & state.w113;
        // This pair reduces to w26 | w145.
        state.w72 = state.w26 & ~state.w145;
        state.w72 = state.w145 ^ state.w72;
        state.w150 = state.w72 ^ state.w150;
        state.w150 = state.w50 & ~state.w150;
        state.w150 = state.w85 ^ state.w150;
        state.w150 = state.w4 | state.w150;
        state.w72 = state.w42 & ~state.w72;
        state.w85 = state.w26 & ~state.w151;
        state.w85 = state.w145 ^ state.w85;
        state.w85 = state.w42 | state.w85;
        state.w85 = state.w13 ^ state.w85;
        state.w113 = state.w85 ^ state.w113;
        state.w150 = state.w113 ^ state.w150;
        // Second update of w7, read right away for w136 = w7 & w136.
        state.w7 = state.w150 ^ state.w7;
        state.w136 = state.w7 & state.w136;
        state.w150 = state.w26 & ~state.w34;
        state.w150 = state.w139 ^ state.w150;
        state.w139 = state.w42 & ~state.w150;
        state.w139 = state.w150 ^ state.w139;
        state.w150 = state.w26 & state.w58;
        state.w150 = state.w145 ^ state.w150;
        state.w145 = state.w42 & state.w150;
        state.w145 = state.w34 ^ state.w145;
        state.w145 = state.w50 & state.w145;
        state.w145 = state.w127 ^ state.w145;
        state.w145 = state.w4 | state.w145;
        state.w73 = state.w150 ^ state.w73;
        state.w128 = state.w73 ^ state.w128;
        state.w145 = state.w128 ^ state.w145;
        // w21 result. w37 & ~(w37 & ~w21) then reduces to w37 & w21.
        state.w21 = state.w145 ^ state.w21;
        state.w145 = state.w37 & ~state.w21;
        state.w128 = state.w37 & ~state.w145;
        state.w107 = state.w145 ^ state.w107;
        state.w107 = state.w107 & ~state.w84;
        state.w107 = state.w21 ^ state.w107;
        state.w73 = state.w5 | state.w145;
        state.w73 = state.w37 ^ state.w73;
        state.w73 = state.w84 | state.w73;
        state.w150 = state.w5 | state.w145;
        state.w127 = state.w145 & ~state.w5;
        state.w113 = state.w21 & ~state.w37;
        state.w85 = state.w5 | state.w113;
        state.w13 = state.w5 | state.w113;
        state.w13 = state.w128 ^ state.w13;
        state.w128 = state.w37 | state.w113;
        state.w85 = state.w128 ^ state.w85;
        state.w85 = state.w84 | state.w85;
        state.w128 = state.w128 & ~state.w5;
        state.w128 = state.w21 ^ state.w128;
        state.w85 = state.w128 ^ state.w85;
        state.w113 = state.w113 & ~state.w5;
        state.w113 = state.w145 ^ state.w113;
        state.w110 = state.w113 ^ state.w110;
        state.w113 = state.w37 | state.w21;
        state.w95 = state.w113 ^ state.w95;
        state.w113 = state.w84 & ~state.w95;
        state.w113 = state.w21 ^ state.w113;
        state.w73 = state.w95 ^ state.w73;
        state.w95 = state.w21 ^ state.w5;
        state.w145 = state.w95 | state.w84;
        state.w145 = state.w127 ^ state.w145;
        state.w95 = state.w95 | state.w84;
        state.w95 = state.w13 ^ state.w95;
        state.w13 = state.w21 ^ state.w37;
        state.w150 = state.w13 ^ state.w150;
        state.w120 = state.w150 ^ state.w120;
        state.w150 = state.w26 & state.w164;
        state.w72 = state.w150 ^ state.w72;
        state.w72 = state.w50 & state.w72;
        state.w72 = state.w131 ^ state.w72;
        state.w72 = state.w72 & ~state.w4;
        state.w72 = state.w79 ^ state.w72;
        // w57 result. Below it, w72 and w79 both equal w57 & ~w41, and w131, w150 and w128 all
        // equal w57 & w41.
        state.w57 = state.w72 ^ state.w57;
        state.w72 = state.w57 & ~state.w41;
        state.w79 = state.w57 & ~state.w41;
        state.w131 = state.w57 & state.w41;
        state.w150 = state.w57 & state.w41;
        state.w13 = state.w57 & state.w3;
        state.w127 = state.w41 ^ state.w57;
        state.w127 = state.w3 & state.w127;
        state.w128 = state.w57 & state.w41;
        state.w164 = state.w26 & state.w164;
        state.w164 = state.w151 ^ state.w164;
        state.w114 = state.w164 ^ state.w114;
        state.w114 = state.w50 & ~state.w114;
        state.w114 = state.w139 ^ state.w114;
        state.w114 = state.w114 & ~state.w4;
        state.w114 = state.w64 ^ state.w114;
        // w47 result.
        state.w47 = state.w114 ^ state.w47;
        // w114 = w135 & ~w26, so w64 = w114 | w26 reduces to w135 | w26.
        state.w114 = state.w135 & ~state.w26;
        state.w64 = state.w114 | state.w26;
        state.w139 = state.w64 & ~state.w2;
        state.w139 = state.w135 ^ state.w139;
        state.w86 = state.w139 ^ state.w86;
        state.w137 = state.w86 ^ state.w137;
        state.w134 = state.w137 ^ state.w134;
        // The XOR with w25 completes w134, whose OR and AND-NOT combinations with w115 follow.
        state.w134 = state.w134 ^ state.w25;
        state.w137 = state.w115 | state.w134;
        state.w86 = state.w134 & ~state.w115;
        state.w164 = state.w115 | state.w134;
        state.w151 = state.w134 & ~state.w115;
        state.w69 = state.w139 ^ state.w69;
        state.w64 = state.w64 & ~state.w2;
        state.w64 = state.w64 & ~state.w34;
        state.w64 = state.w125 ^ state.w64;
        state.w64 = state.w10 & ~state.w64;
        state.w141 = state.w114 ^ state.w141;
        state.w141 = state.w141 | state.w34;
        state.w141 = state.w2 ^ state.w141;
        state.w141 = state.w105 | state.w141;
        state.w125 = state.w2 | state.w114;
        state.w125 = state.w135 ^ state.w125;
        state.w91 = state.w34 & state.w125;
        state.w91 = state.w152 ^ state.w91;
        state.w91 = state.w91 & ~state.w105;
        state.w91 = state.w48 ^ state.w91;
        state.w125 = state.w125 & ~state.w34;
        state.w125 = state.w97 ^ state.w125;
        state.w141 = state.w125 ^ state.w141;
        // This pair reduces to w114 & w2, which is w135 & ~w26 & w2.
        state.w125 = state.w114 & ~state.w2;
        state.w125 = state.w114 ^ state.w125;
        state.w125 = state.w34 & state.w125;
        state.w125 = state.w118 ^ state.w125;
        state.w123 = state.w125 ^ state.w123;
        state.w123 = state.w10 & ~state.w123;
        state.w123 = state.w91 ^ state.w123;
        // w39 result. The remaining statements form its combinations with w31 (w123 and w125 both
        // w39 & ~w31; w118 and w48 both w39 & w31) and a final w67, all left in the state after
        // return.
        state.w39 = state.w123 ^ state.w39;
        state.w123 = state.w39 & ~state.w31;
        state.w91 = state.w31 ^ state.w39;
        state.w125 = state.w39 & ~state.w31;
        state.w118 = state.w39 & state.w31;
        state.w48 = state.w39 & state.w31;
        state.w67 = state.w2 | state.w114;
        state.w67 = state.w97 ^ state.w67;
    }
}
