/*
 * Applies one fixed, straight-line boolean circuit to the integer words held in a CipherState,
 * reading and rewriting its numbered slice fields in place. Only bitwise AND, AND-NOT, OR and XOR
 * are used, so each bit position of the words is computed independently and a word carries as many
 * parallel evaluations as it has bits. Many slices act as scratch values that are overwritten and
 * reused within one call, while others take a result by being XORed with their incoming value.
 * Several slices are read early as inputs or masks and then updated partway through, so later
 * steps see the new value and moving any assignment changes the output. The constructor only
 * stores the state reference, and each call to process rewrites fields of that object, so any
 * other holder of the same CipherState sees the new words.
 */
package unnamed;

/**
 * Evaluates a fixed boolean circuit over the bitsliced words held in the shared state.
 * The byte buffers passed to {@link #process} are not read or written.
 */
final class BitsliceTransform implements BlockTransform {
    /**
     * Assigned only in the constructor, and every step of process reads and writes through it, so
     * a null reference makes process fail with a NullPointerException at its first step.
     */
    private CipherState state;

    /**
     * Keeps the given object by reference; no fields are copied and no check is made, so later
     * changes made through other holders of the same CipherState are visible to process.
     */
    BitsliceTransform(CipherState state) {
        this.state = state;
    }

    /**
     * Runs the whole circuit once in the fixed order below; each statement reads the current field
     * values, so results of earlier statements feed later ones. Since the arrays are never
     * dereferenced, null or any length is accepted for both.
     */
    @Override
    public final void process(byte[] input, byte[] output) {
        // The incoming slice0 is read only here before being replaced. With the next three steps
        // slice4 is XORed with slice3 XOR (slice2 AND NOT (slice1 XOR slice0)). Lane example:
        // slice1=1, old slice0=0 gives 1, NOT gives 0, AND with slice2 gives 0, so slice4 is XORed
        // with slice3's bit alone.
        state.slice0 = state.slice1 ^ state.slice0;
        state.slice0 = state.slice2 & ~state.slice0;
        state.slice0 = state.slice3 ^ state.slice0;
        state.slice4 = state.slice0 ^ state.slice4;
        // From here slice4 holds its updated value; the block down to slice26 derives scratch
        // words from slice4, slice5, slice6 and slice8 that mostly wait until slice122 is ready
        // further down. slice0 becomes slice5 OR slice4 and stays untouched until it is combined
        // with slice15 far below.
        state.slice0 = state.slice5 | state.slice4;
        state.slice3 = state.slice6 | state.slice4;
        // slice1 is a short-lived slice4 AND slice6, read by slice7 and slice3 just below, before
        // being replaced by slice4 AND slice5, which in turn survives until it is masked with
        // slice66.
        state.slice1 = state.slice4 & state.slice6;
        state.slice7 = state.slice8 & state.slice1;
        // slice9 is slice6 XOR slice4; it feeds slice10, slice11, slice12, slice13 and slice18's
        // update before being replaced with slice6 XOR (slice8 AND slice4).
        state.slice9 = state.slice6 ^ state.slice4;
        // slice10 and slice12 both start as slice8 AND NOT slice9, but slice10 is then XORed with
        // slice3, which is still slice6 OR slice4 at this point. Lane example: slice8=1, slice9=0
        // gives 1 for both before slice10's XOR.
        state.slice10 = state.slice8 & ~state.slice9;
        state.slice10 = state.slice3 ^ state.slice10;
        state.slice11 = state.slice8 & state.slice9;
        // slice11 reduces to slice9 AND NOT slice8: when both bits are 1 the AND cancels the XOR
        // and gives 0, and when slice8 is 0 the AND is 0 and slice9 passes through.
        state.slice11 = state.slice9 ^ state.slice11;
        state.slice12 = state.slice8 & ~state.slice9;
        state.slice13 = state.slice9 ^ state.slice8;
        state.slice14 = state.slice8 & ~state.slice4;
        state.slice15 = state.slice8 & state.slice4;
        state.slice15 = state.slice3 ^ state.slice15;
        // slice3 is reused here after its earlier value fed slice10 and slice15; it becomes
        // (slice8 AND slice4) XOR slice1, with slice1 still slice4 AND slice6, and is kept until
        // it is ANDed with slice122.
        state.slice3 = state.slice8 & state.slice4;
        state.slice3 = state.slice1 ^ state.slice3;
        state.slice1 = state.slice4 & state.slice5;
        state.slice16 = state.slice6 & ~state.slice4;
        state.slice17 = state.slice8 & ~state.slice16;
        // slice18 equals slice6 OR slice4 here: slice16 is slice6 AND NOT slice4, and ORing slice4
        // back restores every set bit of slice6. Lane example: slice6=1, slice4=0 gives slice16=1
        // and slice18=1.
        state.slice18 = state.slice16 | state.slice4;
        state.slice19 = state.slice8 & state.slice18;
        state.slice19 = state.slice16 ^ state.slice19;
        // The incoming slice20 is consumed here; its new value, old slice20 XOR (slice6 OR
        // slice4), is read later with slice122 and for slice25.
        state.slice20 = state.slice18 ^ state.slice20;
        state.slice18 = state.slice8 & state.slice18;
        state.slice18 = state.slice9 ^ state.slice18;
        // slice16 is narrowed in place to slice8 AND NOT slice16, so the OR for slice18 above must
        // already have read the earlier slice16.
        state.slice16 = state.slice8 & ~state.slice16;
        state.slice9 = state.slice8 & state.slice4;
        state.slice9 = state.slice6 ^ state.slice9;
        state.slice21 = state.slice8 & ~state.slice4;
        // slice22 is slice4 AND NOT slice6, so slice23 = slice4 AND NOT slice22 reduces to slice4
        // AND slice6: slice4=1, slice6=0 makes slice22 1 and slice23 0, while slice6=1 makes
        // slice22 0 and slice23 1. slice23 is XORed into slice17 and the incoming slice24 before
        // being replaced.
        state.slice22 = state.slice4 & ~state.slice6;
        state.slice23 = state.slice4 & ~state.slice22;
        state.slice17 = state.slice23 ^ state.slice17;
        state.slice24 = state.slice23 ^ state.slice24;
        state.slice23 = state.slice8 & ~state.slice22;
        state.slice23 = state.slice22 ^ state.slice23;
        state.slice21 = state.slice22 ^ state.slice21;
        // slice25 becomes slice4 XOR (slice8 AND NOT slice22) and slice26 becomes slice22 XOR
        // slice8; both wait for slice122 further down.
        state.slice25 = state.slice8 & ~state.slice22;
        state.slice25 = state.slice4 ^ state.slice25;
        state.slice26 = state.slice22 ^ state.slice8;
        // A separate chain starts on other inputs: slice27 is XORed with slice28 in place, and the
        // next steps build slice29 = slice33 XOR (slice32 AND NOT (slice31 XOR (slice27 AND
        // slice30))). slice28 and slice32 are read here with their incoming values; both are
        // rewritten much later, and the final part of the method reads the new values.
        state.slice27 = state.slice28 ^ state.slice27;
        state.slice29 = state.slice27 & state.slice30;
        state.slice29 = state.slice31 ^ state.slice29;
        state.slice29 = state.slice32 & ~state.slice29;
        state.slice29 = state.slice33 ^ state.slice29;
        // slice29 is XORed into slice34 and the updated slice34 into slice35, so slice35 changes
        // by slice34's old value XOR slice29; slice35 is then paired with slice66 in several
        // masks.
        state.slice34 = state.slice29 ^ state.slice34;
        state.slice35 = state.slice34 ^ state.slice35;
        state.slice36 = state.slice27 ^ state.slice36;
        state.slice36 = state.slice32 & ~state.slice36;
        state.slice36 = state.slice37 ^ state.slice36;
        // slice38 is read here with its incoming value as a mask; it is updated far below and read
        // again there, so this step depends on running first.
        state.slice36 = state.slice36 & ~state.slice38;
        // slice39 and slice40 are updated in place one after the other, so slice40 changes by
        // slice39's old value XOR slice27; that sum is folded into slice36 and then into slice41,
        // whose new value serves as a mask in many later steps.
        state.slice39 = state.slice27 ^ state.slice39;
        state.slice40 = state.slice39 ^ state.slice40;
        state.slice36 = state.slice40 ^ state.slice36;
        state.slice41 = state.slice36 ^ state.slice41;
        // slice42 is cleared wherever the incoming slice43 is set; slice43 is replaced later in
        // the method, so this step relies on reading its old value. The cleared slice42 feeds
        // slice82 and slice138 below.
        state.slice42 = state.slice42 & ~state.slice43;
        // slice44 absorbs slice42, slice45 becomes slice47 XOR (slice46 AND NOT (slice44 XOR
        // slice45)), and that is XORed into slice48. slice45 is then reused as slice49 XOR slice48
        // and waits for the slice72 chain.
        state.slice44 = state.slice42 ^ state.slice44;
        state.slice45 = state.slice44 ^ state.slice45;
        state.slice45 = state.slice46 & ~state.slice45;
        state.slice45 = state.slice47 ^ state.slice45;
        state.slice48 = state.slice45 ^ state.slice48;
        state.slice45 = state.slice49 ^ state.slice48;
        // The block down to slice81 repeatedly uses slice48 to select bits of an input, XORs in
        // another input, then masks with slice53 and ORs with slice59. Lane example: slice48=1,
        // slice51=1, slice52=0, slice53=1 gives slice51=1, then 0 XOR 1 = 1, then 1 AND NOT 1 = 0.
        state.slice50 = state.slice48 & ~state.slice50;
        state.slice51 = state.slice48 & state.slice51;
        state.slice51 = state.slice52 ^ state.slice51;
        state.slice51 = state.slice53 & ~state.slice51;
        state.slice52 = state.slice48 & ~state.slice54;
        state.slice52 = state.slice55 ^ state.slice52;
        state.slice52 = state.slice53 & state.slice52;
        state.slice55 = state.slice48 & state.slice56;
        state.slice55 = state.slice57 ^ state.slice55;
        state.slice58 = state.slice48 & state.slice58;
        state.slice58 = state.slice53 & state.slice58;
        state.slice58 = state.slice50 ^ state.slice58;
        // slice59 is read here with its incoming value; it absorbs a new term after the slice122
        // block and is read again near the end, so these OR masks use the old value.
        state.slice58 = state.slice59 | state.slice58;
        state.slice60 = state.slice48 & state.slice60;
        state.slice60 = state.slice61 ^ state.slice60;
        state.slice62 = state.slice48 & state.slice62;
        state.slice62 = state.slice53 & ~state.slice62;
        state.slice63 = state.slice48 & ~state.slice63;
        state.slice63 = state.slice49 ^ state.slice63;
        state.slice63 = state.slice53 & ~state.slice63;
        state.slice63 = state.slice60 ^ state.slice63;
        state.slice63 = state.slice59 | state.slice63;
        state.slice64 = state.slice48 & ~state.slice64;
        state.slice64 = state.slice65 ^ state.slice64;
        // slice51, slice64 and slice63's chain are summed into slice63 and XORed into slice66,
        // whose new value is combined with slice35 just below and with slice130 and slice131
        // later.
        state.slice51 = state.slice64 ^ state.slice51;
        state.slice63 = state.slice51 ^ state.slice63;
        state.slice66 = state.slice63 ^ state.slice66;
        // slice1 still holds slice4 AND slice5, so after this step it is slice66 AND NOT (slice4
        // AND slice5); it is kept until slice0 is combined with it far below.
        state.slice1 = state.slice66 & ~state.slice1;
        // Five masks of slice66 against slice35 are prepared for the slice130 block. slice64 =
        // (slice35 OR slice66) AND NOT slice35 matches slice63 bit for bit: lane slice35=0,
        // slice66=1 gives 1 in both, and slice35=1 gives 0 in both.
        state.slice63 = state.slice66 & ~state.slice35;
        state.slice51 = state.slice35 | state.slice66;
        state.slice64 = state.slice51 & ~state.slice35;
        state.slice65 = state.slice66 & state.slice35;
        state.slice60 = state.slice35 & ~state.slice66;
        // slice52 is finished from the slice67 and slice69 chains and XORed into slice71; the new
        // slice71 then masks slice24, still holding the value from the slice23 step, and later
        // acts as a mask alongside slice122.
        state.slice67 = state.slice48 & state.slice67;
        state.slice67 = state.slice68 ^ state.slice67;
        state.slice52 = state.slice67 ^ state.slice52;
        state.slice52 = state.slice59 | state.slice52;
        state.slice69 = state.slice48 & ~state.slice69;
        state.slice69 = state.slice70 ^ state.slice69;
        state.slice69 = state.slice53 & state.slice69;
        state.slice69 = state.slice55 ^ state.slice69;
        state.slice52 = state.slice69 ^ state.slice52;
        state.slice71 = state.slice52 ^ state.slice71;
        state.slice24 = state.slice71 & ~state.slice24;
        // slice72 and slice76 follow the same select-then-mask pattern, but slice59 clears bits of
        // slice76 through AND NOT instead of OR. The result is folded into slice78, and slice76 is
        // reused as slice78 OR slice79, a value that waits untouched until the slice83 block.
        state.slice72 = state.slice48 & state.slice72;
        state.slice72 = state.slice73 ^ state.slice72;
        state.slice72 = state.slice53 & state.slice72;
        state.slice72 = state.slice45 ^ state.slice72;
        state.slice74 = state.slice48 & ~state.slice74;
        state.slice74 = state.slice75 ^ state.slice74;
        state.slice76 = state.slice48 & ~state.slice76;
        state.slice76 = state.slice77 ^ state.slice76;
        state.slice76 = state.slice53 & ~state.slice76;
        state.slice76 = state.slice74 ^ state.slice76;
        state.slice76 = state.slice76 & ~state.slice59;
        state.slice76 = state.slice72 ^ state.slice76;
        state.slice78 = state.slice76 ^ state.slice78;
        state.slice76 = state.slice78 | state.slice79;
        // slice80 is cleared where slice48 is set and XORed with slice61, then combined with
        // slice62 and slice58 so that slice81 absorbs the result; slice81 is read again in the
        // slice131 block.
        state.slice80 = state.slice80 & ~state.slice48;
        state.slice80 = state.slice61 ^ state.slice80;
        state.slice62 = state.slice80 ^ state.slice62;
        state.slice58 = state.slice62 ^ state.slice58;
        state.slice81 = state.slice58 ^ state.slice81;
        // slice42 here is the masked value from above. slice82 and slice85 build the term XORed
        // into slice86, and from this point slice86 selects or masks most steps until slice130 is
        // formed; slice86 itself absorbs another term near the end.
        state.slice82 = state.slice82 & ~state.slice42;
        state.slice82 = state.slice83 & ~state.slice82;
        state.slice82 = state.slice84 ^ state.slice82;
        state.slice85 = state.slice82 ^ state.slice85;
        state.slice86 = state.slice85 ^ state.slice86;
        state.slice85 = state.slice86 & ~state.slice87;
        state.slice85 = state.slice88 ^ state.slice85;
        // slice82 keeps the bits of slice85 outside slice89, while slice85 is then widened to 1
        // wherever slice89 is 1. slice82 is combined with slice74 shortly after, and slice85 is
        // held until it is XORed with slice87.
        state.slice82 = state.slice85 & ~state.slice89;
        state.slice85 = state.slice89 | state.slice85;
        // slice89, slice97, slice105, slice111 and slice113 act as masks across this block, and
        // none is rewritten before the slice56 step, so each mask here uses its incoming value.
        state.slice84 = state.slice90 ^ state.slice86;
        state.slice58 = state.slice84 & ~state.slice89;
        state.slice91 = state.slice84 ^ state.slice91;
        state.slice62 = state.slice92 ^ state.slice86;
        state.slice62 = state.slice62 & ~state.slice89;
        // slice80, slice96, slice93, slice58 and slice84 are rebuilt several times in this block
        // from slice86 ANDed with slice2, slice90, slice103 or their complements and XORed with
        // another input; each rebuild discards the previous value, so a read between rebuilds sees
        // only the latest one.
        state.slice80 = state.slice86 & state.slice2;
        state.slice80 = state.slice88 ^ state.slice80;
        // slice93 starts from its incoming value ORed with slice86, so lanes where slice86 is 1
        // become 1 before slice94 is XORed in; slice95, slice100, slice98 and slice115 use the
        // same in-place OR.
        state.slice93 = state.slice93 | state.slice86;
        state.slice93 = state.slice94 ^ state.slice93;
        state.slice95 = state.slice86 | state.slice95;
        state.slice95 = state.slice96 ^ state.slice95;
        state.slice95 = state.slice97 | state.slice95;
        // slice98's incoming value is read here, before it is ORed with slice86 further down;
        // slice99 is XORed with slice98 XOR slice86 and later rebuilt entirely, so this value of
        // slice99 only reaches the slice74 chain.
        state.slice96 = state.slice98 ^ state.slice86;
        state.slice99 = state.slice96 ^ state.slice99;
        state.slice96 = state.slice86 & ~state.slice2;
        state.slice96 = state.slice90 ^ state.slice96;
        state.slice100 = state.slice100 | state.slice86;
        state.slice100 = state.slice101 ^ state.slice100;
        state.slice94 = state.slice102 | state.slice86;
        state.slice94 = state.slice97 | state.slice94;
        // slice61 is slice86 AND slice88; it feeds slice72 at once and slice98 later in the block
        // before being reused as slice79 AND NOT slice121.
        state.slice61 = state.slice86 & state.slice88;
        state.slice72 = state.slice61 & ~state.slice89;
        state.slice74 = state.slice86 & state.slice103;
        state.slice74 = state.slice103 ^ state.slice74;
        state.slice58 = state.slice74 ^ state.slice58;
        state.slice74 = state.slice86 & ~state.slice104;
        state.slice74 = state.slice88 ^ state.slice74;
        state.slice82 = state.slice74 ^ state.slice82;
        state.slice82 = state.slice105 | state.slice82;
        state.slice106 = state.slice86 & state.slice106;
        state.slice106 = state.slice107 ^ state.slice106;
        // The slice74 chain reads slice108 before slice108 is itself updated below, then
        // alternates AND NOT with slice97, XOR, AND NOT with slice111 and XOR with slice99; the
        // result is XORed into slice112, whose new value later masks the slice76, slice111,
        // slice19 and slice180 chains.
        state.slice74 = state.slice108 & ~state.slice86;
        state.slice74 = state.slice109 ^ state.slice74;
        state.slice74 = state.slice74 & ~state.slice97;
        state.slice74 = state.slice110 ^ state.slice74;
        state.slice74 = state.slice111 & ~state.slice74;
        state.slice74 = state.slice99 ^ state.slice74;
        state.slice112 = state.slice74 ^ state.slice112;
        // slice74 is rebuilt as slice86 AND slice103 AND NOT slice89 and is later XORed with
        // slice80; this is a different value from the one just folded into slice112.
        state.slice74 = state.slice86 & state.slice103;
        state.slice74 = state.slice74 & ~state.slice89;
        // slice99 is rebuilt with alternating AND NOT by slice89 or slice105 and XOR; the final OR
        // with slice113 forces 1 in every lane where slice113 is 1, before slice82 is XORed in
        // further down.
        state.slice99 = state.slice86 & ~state.slice103;
        state.slice99 = state.slice88 ^ state.slice99;
        state.slice99 = state.slice99 & ~state.slice89;
        state.slice99 = state.slice96 ^ state.slice99;
        state.slice99 = state.slice99 & ~state.slice105;
        state.slice99 = state.slice80 ^ state.slice99;
        state.slice99 = state.slice113 | state.slice99;
        state.slice80 = state.slice86 & state.slice107;
        state.slice94 = state.slice80 ^ state.slice94;
        state.slice94 = state.slice111 & state.slice94;
        state.slice80 = state.slice86 & ~state.slice2;
        state.slice80 = state.slice114 ^ state.slice80;
        state.slice96 = state.slice89 | state.slice80;
        state.slice74 = state.slice80 ^ state.slice74;
        state.slice115 = state.slice115 | state.slice86;
        state.slice115 = state.slice116 ^ state.slice115;
        state.slice115 = state.slice115 & ~state.slice97;
        state.slice115 = state.slice93 ^ state.slice115;
        state.slice93 = state.slice86 & state.slice2;
        state.slice93 = state.slice114 ^ state.slice93;
        state.slice62 = state.slice93 ^ state.slice62;
        state.slice62 = state.slice105 | state.slice62;
        state.slice62 = state.slice58 ^ state.slice62;
        state.slice62 = state.slice62 | state.slice113;
        state.slice58 = state.slice86 & state.slice90;
        state.slice58 = state.slice114 ^ state.slice58;
        state.slice117 = state.slice86 & state.slice117;
        state.slice117 = state.slice118 ^ state.slice117;
        state.slice95 = state.slice117 ^ state.slice95;
        state.slice117 = state.slice86 & ~state.slice114;
        state.slice117 = state.slice90 ^ state.slice117;
        state.slice119 = state.slice117 ^ state.slice119;
        state.slice72 = state.slice117 ^ state.slice72;
        state.slice72 = state.slice72 & ~state.slice105;
        state.slice98 = state.slice98 | state.slice86;
        state.slice98 = state.slice118 ^ state.slice98;
        state.slice98 = state.slice97 | state.slice98;
        state.slice98 = state.slice100 ^ state.slice98;
        state.slice98 = state.slice111 & state.slice98;
        state.slice98 = state.slice95 ^ state.slice98;
        state.slice120 = state.slice98 ^ state.slice120;
        // slice98 becomes slice104 XOR (slice86 AND slice103), consuming the incoming slice104;
        // slice104 is then rebuilt from slice89 AND NOT slice98 up to an OR with slice113 and held
        // until the slice92 term is XORed in.
        state.slice98 = state.slice86 & state.slice103;
        state.slice98 = state.slice104 ^ state.slice98;
        state.slice104 = state.slice89 & ~state.slice98;
        state.slice104 = state.slice117 ^ state.slice104;
        state.slice104 = state.slice104 & ~state.slice105;
        state.slice104 = state.slice74 ^ state.slice104;
        state.slice104 = state.slice113 | state.slice104;
        state.slice98 = state.slice89 | state.slice98;
        state.slice98 = state.slice61 ^ state.slice98;
        state.slice98 = state.slice105 | state.slice98;
        state.slice98 = state.slice119 ^ state.slice98;
        state.slice98 = state.slice98 & ~state.slice113;
        // slice82, from the slice74 combination above, and slice99 are joined through slice119 and
        // the sum is XORed into slice121, which is combined with slice79 and slice6 right after.
        state.slice119 = state.slice86 & ~state.slice87;
        state.slice119 = state.slice89 | state.slice119;
        state.slice119 = state.slice58 ^ state.slice119;
        state.slice82 = state.slice119 ^ state.slice82;
        state.slice99 = state.slice82 ^ state.slice99;
        state.slice121 = state.slice99 ^ state.slice121;
        // These steps precompute values from slice121, slice79, slice6 and slice41 that sit
        // unchanged until the slice180 block: slice99 here, slice119, slice58, slice61, slice74
        // and slice82 are each read again there.
        state.slice99 = state.slice121 ^ state.slice79;
        state.slice82 = state.slice99 & ~state.slice6;
        state.slice119 = state.slice79 & ~state.slice121;
        state.slice58 = state.slice119 & state.slice6;
        state.slice61 = state.slice79 & ~state.slice121;
        // slice74 reduces to slice121 AND NOT slice79: with slice121=1 and slice79=1 the AND gives
        // 1 and 1 XOR 1 = 0, while slice79=0 leaves 1.
        state.slice74 = state.slice79 & state.slice121;
        state.slice74 = state.slice121 ^ state.slice74;
        state.slice82 = state.slice74 ^ state.slice82;
        state.slice82 = state.slice41 & ~state.slice82;
        // slice108 is updated from its incoming value only here, after the slice74 chain already
        // read it; the result passes through slice97, slice106, slice111 and slice115 and is XORed
        // into slice122.
        state.slice108 = state.slice86 & ~state.slice108;
        state.slice108 = state.slice107 ^ state.slice108;
        state.slice108 = state.slice97 | state.slice108;
        state.slice108 = state.slice106 ^ state.slice108;
        state.slice108 = state.slice111 & ~state.slice108;
        state.slice108 = state.slice115 ^ state.slice108;
        state.slice122 = state.slice108 ^ state.slice122;
        // With slice122 known, the scratch words from the first block are consumed: slice3,
        // slice16, slice14, slice22, slice21, slice25, slice17, slice15 and slice7 are masked or
        // selected by slice122, then by slice71 or slice41. Lane example: slice3=1, slice122=1,
        // slice10=1 gives 1, then 0, then slice71 AND NOT 0 = slice71's bit.
        state.slice3 = state.slice3 & state.slice122;
        state.slice3 = state.slice10 ^ state.slice3;
        state.slice3 = state.slice71 & ~state.slice3;
        state.slice16 = state.slice122 | state.slice16;
        state.slice16 = state.slice10 ^ state.slice16;
        state.slice24 = state.slice16 ^ state.slice24;
        state.slice14 = state.slice14 & ~state.slice122;
        state.slice14 = state.slice20 ^ state.slice14;
        state.slice14 = state.slice71 & state.slice14;
        state.slice16 = state.slice17 & state.slice122;
        state.slice16 = state.slice12 ^ state.slice16;
        state.slice3 = state.slice16 ^ state.slice3;
        state.slice3 = state.slice41 & ~state.slice3;
        state.slice3 = state.slice24 ^ state.slice3;
        // slice123 absorbs this combination; its new value masks many steps in the slice28 block,
        // so it has to be set before that block runs.
        state.slice123 = state.slice3 ^ state.slice123;
        // slice3 is reused yet again as (slice122 AND slice20) XOR slice6 and feeds slice22.
        state.slice3 = state.slice122 & state.slice20;
        state.slice3 = state.slice6 ^ state.slice3;
        state.slice26 = state.slice122 & ~state.slice26;
        state.slice26 = state.slice124 ^ state.slice26;
        state.slice26 = state.slice71 & ~state.slice26;
        state.slice22 = state.slice22 & state.slice122;
        state.slice22 = state.slice19 ^ state.slice22;
        state.slice22 = state.slice71 & ~state.slice22;
        state.slice22 = state.slice3 ^ state.slice22;
        state.slice3 = state.slice21 & state.slice122;
        state.slice3 = state.slice23 ^ state.slice3;
        state.slice3 = state.slice71 & state.slice3;
        state.slice23 = state.slice122 | state.slice6;
        state.slice23 = state.slice13 ^ state.slice23;
        state.slice19 = state.slice122 & ~state.slice13;
        state.slice19 = state.slice9 ^ state.slice19;
        state.slice19 = state.slice71 & state.slice19;
        state.slice19 = state.slice23 ^ state.slice19;
        state.slice25 = state.slice25 & ~state.slice122;
        state.slice25 = state.slice20 ^ state.slice25;
        state.slice17 = state.slice122 & ~state.slice17;
        state.slice17 = state.slice6 ^ state.slice17;
        state.slice26 = state.slice17 ^ state.slice26;
        state.slice26 = state.slice41 & ~state.slice26;
        state.slice26 = state.slice19 ^ state.slice26;
        // slice26 ends as the slice41-masked combination XOR slice111, read with its incoming
        // value since slice111 is not rewritten until the slice83 block; slice26 is then paired
        // with slice137 and slice166.
        state.slice26 = state.slice26 ^ state.slice111;
        state.slice15 = state.slice122 & ~state.slice15;
        state.slice15 = state.slice13 ^ state.slice15;
        state.slice14 = state.slice15 ^ state.slice14;
        state.slice7 = state.slice7 & state.slice122;
        state.slice7 = state.slice11 ^ state.slice7;
        state.slice3 = state.slice7 ^ state.slice3;
        state.slice3 = state.slice41 & ~state.slice3;
        state.slice3 = state.slice22 ^ state.slice3;
        state.slice125 = state.slice3 ^ state.slice125;
        state.slice21 = state.slice21 & state.slice122;
        state.slice21 = state.slice18 ^ state.slice21;
        state.slice21 = state.slice71 & ~state.slice21;
        state.slice21 = state.slice25 ^ state.slice21;
        state.slice21 = state.slice41 & state.slice21;
        state.slice21 = state.slice14 ^ state.slice21;
        // slice59 absorbs slice21 here; the OR and AND-NOT masks with slice59 near the start used
        // its incoming value, while those in the closing slice48 and slice53 steps see this
        // updated one.
        state.slice59 = state.slice21 ^ state.slice59;
        // slice101 and slice102 are rebuilt from their incoming values and slice84 from slice92;
        // slice101 waits for slice65, and slice102 feeds slice92 below.
        state.slice101 = state.slice86 & ~state.slice101;
        state.slice101 = state.slice102 ^ state.slice101;
        state.slice101 = state.slice101 & ~state.slice97;
        state.slice102 = state.slice86 & ~state.slice103;
        state.slice102 = state.slice114 ^ state.slice102;
        state.slice102 = state.slice102 & state.slice89;
        state.slice102 = state.slice84 ^ state.slice102;
        state.slice84 = state.slice86 & ~state.slice2;
        state.slice84 = state.slice92 ^ state.slice84;
        // slice96, slice72 and slice98 from the block above are summed in sequence and XORed into
        // slice43; the old slice43 already masked slice42, and the new value is what the slice83
        // block reads.
        state.slice96 = state.slice84 ^ state.slice96;
        state.slice72 = state.slice96 ^ state.slice72;
        state.slice98 = state.slice72 ^ state.slice98;
        state.slice43 = state.slice98 ^ state.slice43;
        state.slice92 = state.slice86 & state.slice92;
        state.slice92 = state.slice103 ^ state.slice92;
        state.slice92 = state.slice89 | state.slice92;
        state.slice92 = state.slice80 ^ state.slice92;
        state.slice92 = state.slice92 & ~state.slice105;
        state.slice92 = state.slice102 ^ state.slice92;
        state.slice104 = state.slice92 ^ state.slice104;
        state.slice126 = state.slice104 ^ state.slice126;
        state.slice104 = state.slice126 | state.slice127;
        state.slice92 = state.slice128 & ~state.slice126;
        // slice87 and slice129 are read with their incoming values here, before both are reused as
        // scratch for the slice130 combinations; the chain ends by XORing into slice130.
        state.slice87 = state.slice86 & ~state.slice87;
        state.slice87 = state.slice129 ^ state.slice87;
        state.slice85 = state.slice87 ^ state.slice85;
        state.slice85 = state.slice105 | state.slice85;
        state.slice85 = state.slice91 ^ state.slice85;
        state.slice62 = state.slice85 ^ state.slice62;
        state.slice130 = state.slice62 ^ state.slice130;
        // The new slice130 is combined with slice66, slice35, slice65, slice60, slice63, slice4
        // and slice5 into scratch words for the slice131 and slice153 blocks; slice84, slice114,
        // slice25, slice18, slice15 and slice129 keep their values until slice153 is ready.
        state.slice62 = state.slice130 & ~state.slice66;
        state.slice85 = state.slice130 & state.slice66;
        state.slice85 = state.slice35 ^ state.slice85;
        state.slice91 = state.slice130 & state.slice65;
        state.slice87 = state.slice130 & state.slice66;
        state.slice87 = state.slice51 ^ state.slice87;
        state.slice129 = state.slice4 & ~state.slice130;
        state.slice102 = state.slice130 & ~state.slice5;
        state.slice80 = state.slice130 & state.slice60;
        state.slice80 = state.slice65 ^ state.slice80;
        state.slice98 = state.slice130 & ~state.slice66;
        state.slice98 = state.slice65 ^ state.slice98;
        state.slice72 = state.slice130 & ~state.slice35;
        state.slice72 = state.slice51 ^ state.slice72;
        state.slice96 = state.slice64 ^ state.slice130;
        state.slice84 = state.slice130 | state.slice4;
        // slice114 reduces to slice130 AND NOT slice4, since slice84 is slice130 OR slice4. Lane
        // example: slice130=1, slice4=0 gives slice84=1 and slice114=1; slice4=1 gives 0.
        state.slice114 = state.slice84 & ~state.slice4;
        state.slice21 = state.slice5 | state.slice84;
        state.slice14 = state.slice84 & ~state.slice5;
        state.slice25 = state.slice130 & state.slice4;
        // slice18 reduces to slice4 AND NOT slice130, since slice25 is slice130 AND slice4: with
        // slice4=1 and slice130=1 slice25 is 1 and slice18 is 0.
        state.slice18 = state.slice4 & ~state.slice25;
        state.slice3 = state.slice18 & ~state.slice5;
        state.slice22 = state.slice5 | state.slice18;
        state.slice7 = state.slice51 ^ state.slice130;
        state.slice11 = state.slice130 & state.slice66;
        state.slice15 = state.slice130 ^ state.slice4;
        state.slice13 = state.slice130 & ~state.slice65;
        state.slice13 = state.slice66 ^ state.slice13;
        state.slice64 = state.slice130 & ~state.slice64;
        state.slice64 = state.slice35 ^ state.slice64;
        state.slice19 = state.slice130 & state.slice60;
        state.slice19 = state.slice66 ^ state.slice19;
        state.slice17 = state.slice130 & ~state.slice4;
        state.slice17 = state.slice17 & ~state.slice5;
        state.slice20 = state.slice130 & state.slice63;
        state.slice20 = state.slice65 ^ state.slice20;
        state.slice23 = state.slice130 & state.slice66;
        state.slice23 = state.slice65 ^ state.slice23;
        // slice65 is overwritten only after the slice130 steps above read its earlier value,
        // slice66 AND slice35; moving this up would change those results.
        state.slice65 = state.slice86 & ~state.slice103;
        state.slice65 = state.slice110 ^ state.slice65;
        state.slice101 = state.slice65 ^ state.slice101;
        state.slice94 = state.slice101 ^ state.slice94;
        state.slice131 = state.slice94 ^ state.slice131;
        // The new slice131 selects among the slice130 scratch words, with slice132 clearing or
        // forcing lanes and slice133 masking the second level; the results are folded into
        // slice134, slice135, slice136 and slice137 in turn.
        state.slice94 = state.slice131 & ~state.slice66;
        state.slice94 = state.slice85 ^ state.slice94;
        state.slice19 = state.slice19 & ~state.slice131;
        state.slice19 = state.slice7 ^ state.slice19;
        state.slice7 = state.slice91 & ~state.slice131;
        state.slice7 = state.slice35 ^ state.slice7;
        state.slice7 = state.slice7 & ~state.slice132;
        state.slice20 = state.slice20 & ~state.slice131;
        state.slice20 = state.slice11 ^ state.slice20;
        state.slice51 = state.slice51 | state.slice131;
        state.slice51 = state.slice87 ^ state.slice51;
        state.slice51 = state.slice51 & ~state.slice132;
        state.slice87 = state.slice23 & ~state.slice131;
        state.slice87 = state.slice60 ^ state.slice87;
        state.slice87 = state.slice87 & ~state.slice132;
        state.slice60 = state.slice63 & ~state.slice131;
        state.slice60 = state.slice23 ^ state.slice60;
        state.slice60 = state.slice60 & ~state.slice132;
        state.slice60 = state.slice20 ^ state.slice60;
        state.slice60 = state.slice133 & ~state.slice60;
        state.slice20 = state.slice131 & ~state.slice66;
        state.slice20 = state.slice63 ^ state.slice20;
        state.slice63 = state.slice80 & ~state.slice131;
        state.slice63 = state.slice64 ^ state.slice63;
        state.slice87 = state.slice63 ^ state.slice87;
        state.slice87 = state.slice133 & ~state.slice87;
        state.slice63 = state.slice81 & ~state.slice131;
        state.slice64 = state.slice131 | state.slice96;
        state.slice64 = state.slice64 & ~state.slice132;
        state.slice72 = state.slice72 | state.slice131;
        state.slice72 = state.slice98 ^ state.slice72;
        state.slice72 = state.slice132 | state.slice72;
        state.slice72 = state.slice94 ^ state.slice72;
        state.slice60 = state.slice72 ^ state.slice60;
        state.slice134 = state.slice60 ^ state.slice134;
        // slice60 is started over after feeding slice134: the new chain masks slice62 by slice131,
        // clears slice132 lanes, XORs slice20 and masks by slice133, then joins slice62's chain
        // before going into slice137.
        state.slice60 = state.slice131 & state.slice62;
        state.slice60 = state.slice60 & ~state.slice132;
        state.slice60 = state.slice20 ^ state.slice60;
        state.slice60 = state.slice133 & ~state.slice60;
        state.slice20 = state.slice13 & ~state.slice131;
        state.slice20 = state.slice85 ^ state.slice20;
        state.slice64 = state.slice20 ^ state.slice64;
        state.slice87 = state.slice64 ^ state.slice87;
        state.slice135 = state.slice87 ^ state.slice135;
        state.slice91 = state.slice131 & ~state.slice91;
        state.slice91 = state.slice13 ^ state.slice91;
        state.slice7 = state.slice91 ^ state.slice7;
        state.slice96 = state.slice131 & ~state.slice96;
        state.slice96 = state.slice85 ^ state.slice96;
        state.slice51 = state.slice96 ^ state.slice51;
        state.slice51 = state.slice133 & ~state.slice51;
        state.slice51 = state.slice7 ^ state.slice51;
        state.slice136 = state.slice51 ^ state.slice136;
        state.slice62 = state.slice131 & state.slice62;
        state.slice62 = state.slice80 ^ state.slice62;
        state.slice62 = state.slice132 | state.slice62;
        state.slice62 = state.slice19 ^ state.slice62;
        state.slice60 = state.slice62 ^ state.slice60;
        state.slice137 = state.slice60 ^ state.slice137;
        // Seven combinations of slice26 with slice137 follow. slice7 = slice137 AND NOT slice51,
        // with slice51 = slice137 AND NOT slice26, reduces to slice137 AND slice26, the same as
        // slice96: lane slice137=1, slice26=1 gives slice51=0 and slice7=1.
        state.slice60 = state.slice26 | state.slice137;
        state.slice62 = state.slice26 ^ state.slice137;
        state.slice19 = state.slice26 & ~state.slice137;
        state.slice80 = state.slice19 | state.slice137;
        state.slice51 = state.slice137 & ~state.slice26;
        state.slice7 = state.slice137 & ~state.slice51;
        state.slice96 = state.slice137 & state.slice26;
        // A new chain starts from slice42, still the masked value from the start, and the incoming
        // slice138 to slice142; from slice142 on, slice97, slice143, slice145, slice147 and
        // slice111 act as masks while slice141, slice140, slice87, slice64, slice91 and slice20
        // are scratch.
        state.slice138 = state.slice42 ^ state.slice138;
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice139 = state.slice83 & ~state.slice139;
        state.slice139 = state.slice140 ^ state.slice139;
        state.slice141 = state.slice139 ^ state.slice141;
        state.slice142 = state.slice141 ^ state.slice142;
        // slice139 and slice141 both become slice142 AND NOT slice97 AND NOT slice143; slice139
        // keeps it until a later slice141 is XORed in, while slice141 is combined with slice140
        // right away.
        state.slice141 = state.slice142 & ~state.slice97;
        state.slice139 = state.slice141 & ~state.slice143;
        state.slice141 = state.slice141 & ~state.slice143;
        state.slice140 = state.slice97 | state.slice142;
        state.slice138 = state.slice143 | state.slice140;
        state.slice138 = state.slice140 ^ state.slice138;
        // slice144, slice146, slice149, slice150 and slice151 each absorb an intermediate and are
        // then ORed with slice145 or slice147, which sets those lanes to 1.
        state.slice144 = state.slice138 ^ state.slice144;
        state.slice144 = state.slice145 | state.slice144;
        state.slice138 = state.slice140 & ~state.slice97;
        state.slice138 = state.slice143 | state.slice138;
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice141 = state.slice111 & ~state.slice141;
        state.slice141 = state.slice97 ^ state.slice141;
        state.slice146 = state.slice141 ^ state.slice146;
        state.slice146 = state.slice147 | state.slice146;
        state.slice141 = state.slice97 & ~state.slice142;
        state.slice148 = state.slice141 ^ state.slice148;
        state.slice148 = state.slice111 & state.slice148;
        state.slice144 = state.slice148 ^ state.slice144;
        state.slice144 = state.slice144 & ~state.slice147;
        state.slice148 = state.slice141 & ~state.slice143;
        state.slice148 = state.slice148 & ~state.slice111;
        state.slice148 = state.slice145 | state.slice148;
        state.slice141 = state.slice141 & ~state.slice143;
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice149 = state.slice141 ^ state.slice149;
        state.slice149 = state.slice145 | state.slice149;
        state.slice141 = state.slice142 ^ state.slice97;
        // slice42 becomes scratch here, after its masked value fed slice82 and slice138; the new
        // value leads to slice85 and to slice138's last form.
        state.slice42 = state.slice143 | state.slice141;
        state.slice42 = state.slice140 ^ state.slice42;
        state.slice85 = state.slice111 & ~state.slice42;
        state.slice139 = state.slice141 ^ state.slice139;
        state.slice139 = state.slice111 | state.slice139;
        state.slice91 = state.slice142 & state.slice97;
        state.slice150 = state.slice91 ^ state.slice150;
        state.slice150 = state.slice145 | state.slice150;
        state.slice13 = state.slice91 & ~state.slice143;
        state.slice13 = state.slice140 ^ state.slice13;
        state.slice13 = state.slice145 | state.slice13;
        state.slice87 = state.slice143 | state.slice91;
        state.slice87 = state.slice91 ^ state.slice87;
        state.slice151 = state.slice87 ^ state.slice151;
        state.slice151 = state.slice145 | state.slice151;
        state.slice87 = state.slice91 & state.slice111;
        state.slice64 = state.slice143 | state.slice91;
        state.slice64 = state.slice141 ^ state.slice64;
        state.slice87 = state.slice64 ^ state.slice87;
        state.slice148 = state.slice87 ^ state.slice148;
        state.slice87 = state.slice97 & ~state.slice91;
        state.slice64 = state.slice143 | state.slice87;
        state.slice64 = state.slice111 & ~state.slice64;
        state.slice20 = state.slice143 | state.slice87;
        state.slice20 = state.slice140 ^ state.slice20;
        state.slice64 = state.slice20 ^ state.slice64;
        state.slice13 = state.slice64 ^ state.slice13;
        state.slice13 = state.slice13 & ~state.slice147;
        state.slice138 = state.slice87 ^ state.slice138;
        // Four words are chained so that each absorbs the one before: slice152 takes slice138,
        // slice150 the new slice152, slice146 the new slice150 and slice153 the new slice146, so
        // slice153 changes by slice138 XOR the values slice152, slice150 and slice146 held just
        // before.
        state.slice152 = state.slice138 ^ state.slice152;
        state.slice150 = state.slice152 ^ state.slice150;
        state.slice146 = state.slice150 ^ state.slice146;
        state.slice153 = state.slice146 ^ state.slice153;
        // slice153 is combined with the slice130-derived words kept from earlier; each result is
        // masked by slice66 or slice5, and slice8 gates the second-level terms.
        state.slice146 = state.slice114 ^ state.slice153;
        state.slice150 = state.slice5 | state.slice146;
        state.slice152 = state.slice146 & state.slice5;
        state.slice152 = state.slice146 ^ state.slice152;
        state.slice152 = state.slice66 & ~state.slice152;
        state.slice146 = state.slice153 & ~state.slice25;
        state.slice146 = state.slice84 ^ state.slice146;
        state.slice102 = state.slice146 ^ state.slice102;
        state.slice102 = state.slice66 & ~state.slice102;
        state.slice87 = state.slice153 & state.slice15;
        state.slice87 = state.slice84 ^ state.slice87;
        state.slice87 = state.slice5 | state.slice87;
        state.slice64 = state.slice153 & ~state.slice84;
        state.slice64 = state.slice129 ^ state.slice64;
        state.slice150 = state.slice64 ^ state.slice150;
        state.slice150 = state.slice66 & ~state.slice150;
        state.slice64 = state.slice153 & state.slice130;
        state.slice87 = state.slice64 ^ state.slice87;
        state.slice150 = state.slice87 ^ state.slice150;
        state.slice150 = state.slice8 & state.slice150;
        state.slice87 = state.slice153 & ~state.slice25;
        state.slice87 = state.slice129 ^ state.slice87;
        state.slice17 = state.slice87 ^ state.slice17;
        state.slice102 = state.slice17 ^ state.slice102;
        state.slice102 = state.slice8 & state.slice102;
        state.slice17 = state.slice153 & state.slice130;
        state.slice17 = state.slice4 ^ state.slice17;
        state.slice3 = state.slice17 ^ state.slice3;
        state.slice3 = state.slice66 & state.slice3;
        state.slice17 = state.slice153 & ~state.slice84;
        state.slice17 = state.slice114 ^ state.slice17;
        state.slice3 = state.slice17 ^ state.slice3;
        state.slice3 = state.slice8 & ~state.slice3;
        state.slice15 = state.slice153 & ~state.slice15;
        state.slice15 = state.slice25 ^ state.slice15;
        state.slice14 = state.slice15 ^ state.slice14;
        state.slice15 = state.slice153 & state.slice84;
        state.slice15 = state.slice18 ^ state.slice15;
        state.slice22 = state.slice15 ^ state.slice22;
        state.slice22 = state.slice66 & state.slice22;
        // slice0 still holds slice5 OR slice4 from the start; it, slice15 and slice1 are combined
        // here into slice3's last value, which is XORed with slice143.
        state.slice0 = state.slice15 ^ state.slice0;
        state.slice1 = state.slice0 ^ state.slice1;
        state.slice3 = state.slice1 ^ state.slice3;
        state.slice3 = state.slice3 ^ state.slice143;
        // slice1 is started over from slice153 AND slice130 and built through slice5, slice66,
        // slice14, slice21 and slice8; the chain ends by XORing into slice38, replacing the value
        // that masked slice36 near the start.
        state.slice1 = state.slice153 & state.slice130;
        state.slice1 = state.slice130 ^ state.slice1;
        state.slice1 = state.slice1 & state.slice5;
        state.slice1 = state.slice66 & ~state.slice1;
        state.slice1 = state.slice14 ^ state.slice1;
        state.slice14 = state.slice153 & ~state.slice84;
        state.slice14 = state.slice84 ^ state.slice14;
        state.slice21 = state.slice14 ^ state.slice21;
        state.slice21 = state.slice66 & state.slice21;
        state.slice21 = state.slice8 & ~state.slice21;
        state.slice21 = state.slice1 ^ state.slice21;
        state.slice38 = state.slice21 ^ state.slice38;
        // slice21, slice1 and slice14 all take slice38 AND NOT slice135 and diverge later. slice84
        // = slice38 XOR (slice135 OR slice38) reduces to slice135 AND NOT slice38: lane
        // slice135=1, slice38=0 gives 1; slice38=1 gives 0.
        state.slice21 = state.slice38 & ~state.slice135;
        state.slice1 = state.slice38 & ~state.slice135;
        state.slice14 = state.slice38 & ~state.slice135;
        state.slice84 = state.slice135 | state.slice38;
        state.slice84 = state.slice38 ^ state.slice84;
        state.slice0 = state.slice135 | state.slice38;
        // slice15 is rebuilt from slice153 and slice114, and slice114 is then reused as slice15
        // XOR slice5; the chain reaches slice56 through slice22 and slice102.
        state.slice15 = state.slice153 & ~state.slice130;
        state.slice15 = state.slice114 ^ state.slice15;
        state.slice114 = state.slice15 ^ state.slice5;
        state.slice22 = state.slice114 ^ state.slice22;
        state.slice102 = state.slice22 ^ state.slice102;
        state.slice56 = state.slice102 ^ state.slice56;
        // Combinations of the new slice56 with slice136 are kept for the closing block; slice25 =
        // slice136 AND NOT slice18, with slice18 = slice136 AND NOT slice56, reduces to slice136
        // AND slice56.
        state.slice102 = state.slice136 | state.slice56;
        state.slice22 = state.slice56 & state.slice136;
        state.slice114 = state.slice56 ^ state.slice136;
        state.slice18 = state.slice136 & ~state.slice56;
        state.slice25 = state.slice136 & ~state.slice18;
        state.slice17 = state.slice56 & ~state.slice136;
        state.slice87 = state.slice136 | state.slice17;
        // slice15's second use ORs slice5 into it; the sum reaches slice89 through slice152 and
        // slice150, so slice89's new value differs from the mask used in the slice86 block.
        state.slice15 = state.slice5 | state.slice15;
        state.slice15 = state.slice146 ^ state.slice15;
        state.slice152 = state.slice15 ^ state.slice152;
        state.slice150 = state.slice152 ^ state.slice150;
        state.slice89 = state.slice150 ^ state.slice89;
        // slice83 absorbs slice151 here; the incoming slice83 masked slice82 and slice139 earlier,
        // and the updated value drives the next block.
        state.slice138 = state.slice111 | state.slice138;
        state.slice138 = state.slice42 ^ state.slice138;
        state.slice138 = state.slice138 & ~state.slice145;
        state.slice91 = state.slice111 | state.slice91;
        state.slice151 = state.slice91 ^ state.slice151;
        state.slice151 = state.slice147 | state.slice151;
        state.slice151 = state.slice148 ^ state.slice151;
        state.slice83 = state.slice151 ^ state.slice83;
        // Many words here combine slice79 and slice83, are cleared where slice154 is set, then
        // ORed with slice78 or slice155. Lane example: slice83=1, slice79=0 gives slice151=1; with
        // slice154=0 slice148 is 1, then slice83 XOR 1 = 0.
        state.slice151 = state.slice83 & ~state.slice79;
        state.slice148 = state.slice151 & ~state.slice154;
        state.slice148 = state.slice83 ^ state.slice148;
        state.slice91 = state.slice78 | state.slice148;
        state.slice91 = state.slice83 ^ state.slice91;
        state.slice91 = state.slice155 | state.slice91;
        state.slice111 = state.slice151 & ~state.slice78;
        state.slice42 = state.slice151 & ~state.slice78;
        // The updated slice43 masks slice156 into slice157, and slice150 takes slice83 OR slice158
        // with slice43's lanes cleared before slice156 is XORed in.
        state.slice156 = state.slice83 & ~state.slice156;
        state.slice156 = state.slice157 ^ state.slice156;
        state.slice157 = state.slice43 & state.slice156;
        state.slice150 = state.slice83 | state.slice158;
        state.slice150 = state.slice150 & ~state.slice43;
        state.slice150 = state.slice156 ^ state.slice150;
        state.slice156 = state.slice79 & ~state.slice83;
        state.slice152 = state.slice156 & ~state.slice154;
        state.slice15 = state.slice152 & ~state.slice78;
        state.slice152 = state.slice78 | state.slice152;
        state.slice159 = state.slice83 | state.slice159;
        state.slice159 = state.slice160 ^ state.slice159;
        state.slice157 = state.slice159 ^ state.slice157;
        // slice159 is slice79 OR slice83 and is reused several times; slice64, slice20 and slice94
        // each start from the same slice159 AND NOT slice154 and diverge through different
        // partners.
        state.slice159 = state.slice79 | state.slice83;
        state.slice146 = state.slice154 | state.slice159;
        state.slice129 = state.slice78 | state.slice159;
        state.slice129 = state.slice159 ^ state.slice129;
        state.slice64 = state.slice159 & ~state.slice154;
        state.slice64 = state.slice79 ^ state.slice64;
        state.slice42 = state.slice64 ^ state.slice42;
        state.slice42 = state.slice155 | state.slice42;
        state.slice64 = state.slice159 & ~state.slice154;
        state.slice20 = state.slice159 & ~state.slice154;
        state.slice140 = state.slice159 & ~state.slice83;
        state.slice72 = state.slice154 | state.slice140;
        state.slice72 = state.slice151 ^ state.slice72;
        state.slice94 = state.slice159 & ~state.slice154;
        state.slice94 = state.slice78 | state.slice94;
        // slice161, slice162, slice163, slice168, slice169, slice170, slice172, slice174,
        // slice176, slice177 and slice160 are read with their incoming values in this region,
        // masked by slice83 and slice43, and finished at different points below.
        state.slice161 = state.slice83 & state.slice161;
        state.slice161 = state.slice43 & ~state.slice161;
        state.slice98 = state.slice79 & state.slice83;
        state.slice23 = state.slice98 & ~state.slice154;
        state.slice23 = state.slice83 ^ state.slice23;
        state.slice11 = state.slice78 | state.slice23;
        state.slice23 = state.slice23 & state.slice78;
        state.slice23 = state.slice83 ^ state.slice23;
        state.slice23 = state.slice155 | state.slice23;
        state.slice101 = state.slice83 & ~state.slice98;
        state.slice65 = state.slice154 | state.slice101;
        state.slice65 = state.slice159 ^ state.slice65;
        state.slice152 = state.slice65 ^ state.slice152;
        state.slice91 = state.slice152 ^ state.slice91;
        state.slice20 = state.slice101 ^ state.slice20;
        state.slice76 = state.slice20 ^ state.slice76;
        state.slice76 = state.slice76 & ~state.slice155;
        state.slice76 = state.slice129 ^ state.slice76;
        state.slice76 = state.slice112 & ~state.slice76;
        state.slice15 = state.slice98 ^ state.slice15;
        state.slice129 = state.slice98 & ~state.slice154;
        state.slice129 = state.slice156 ^ state.slice129;
        state.slice156 = state.slice154 | state.slice83;
        state.slice156 = state.slice159 ^ state.slice156;
        state.slice156 = state.slice78 & ~state.slice156;
        state.slice156 = state.slice83 ^ state.slice156;
        state.slice156 = state.slice156 & ~state.slice155;
        state.slice162 = state.slice162 & ~state.slice83;
        state.slice163 = state.slice83 & state.slice163;
        state.slice163 = state.slice164 ^ state.slice163;
        state.slice163 = state.slice43 & state.slice163;
        state.slice163 = state.slice165 ^ state.slice163;
        state.slice163 = state.slice78 | state.slice163;
        state.slice163 = state.slice157 ^ state.slice163;
        // slice48 absorbs the slice163 chain; the earlier slice48 drove the select-and-mask block
        // near the start, while the new one pairs with the slice56 and slice136 words just below
        // and in the closing slice53 block.
        state.slice48 = state.slice163 ^ state.slice48;
        // slice163 and slice157 are prepared here from the new slice48 and held unchanged until
        // the final two steps join them.
        state.slice163 = state.slice48 & ~state.slice25;
        state.slice163 = state.slice56 ^ state.slice163;
        state.slice163 = state.slice59 | state.slice163;
        state.slice157 = state.slice48 & ~state.slice17;
        // slice165 is slice79 XOR slice83 and is reused in several of the following chains for
        // slice164, slice146, slice19 and slice64.
        state.slice165 = state.slice79 ^ state.slice83;
        state.slice164 = state.slice165 & ~state.slice154;
        state.slice164 = state.slice98 ^ state.slice164;
        state.slice11 = state.slice164 ^ state.slice11;
        state.slice23 = state.slice11 ^ state.slice23;
        state.slice146 = state.slice165 ^ state.slice146;
        state.slice94 = state.slice146 ^ state.slice94;
        state.slice42 = state.slice94 ^ state.slice42;
        state.slice76 = state.slice42 ^ state.slice76;
        // slice166 absorbs the slice76 chain, and the new slice166 selects among the slice26 and
        // slice137 combinations prepared above.
        state.slice166 = state.slice76 ^ state.slice166;
        state.slice76 = state.slice166 & state.slice26;
        state.slice76 = state.slice26 ^ state.slice76;
        state.slice42 = state.slice60 ^ state.slice166;
        state.slice94 = state.slice166 & state.slice26;
        state.slice94 = state.slice137 ^ state.slice94;
        state.slice146 = state.slice166 & state.slice51;
        state.slice11 = state.slice166 & ~state.slice26;
        state.slice11 = state.slice26 ^ state.slice11;
        state.slice164 = state.slice166 & state.slice137;
        state.slice164 = state.slice51 ^ state.slice164;
        state.slice98 = state.slice166 & state.slice19;
        state.slice98 = state.slice80 ^ state.slice98;
        state.slice80 = state.slice166 & state.slice80;
        state.slice80 = state.slice96 ^ state.slice80;
        state.slice159 = state.slice166 & ~state.slice62;
        state.slice159 = state.slice51 ^ state.slice159;
        state.slice20 = state.slice166 & ~state.slice26;
        state.slice20 = state.slice137 ^ state.slice20;
        state.slice101 = state.slice166 & ~state.slice26;
        state.slice101 = state.slice19 ^ state.slice101;
        state.slice152 = state.slice166 & state.slice62;
        state.slice152 = state.slice62 ^ state.slice152;
        state.slice65 = state.slice166 & ~state.slice60;
        state.slice65 = state.slice96 ^ state.slice65;
        state.slice96 = state.slice166 & state.slice26;
        state.slice96 = state.slice19 ^ state.slice96;
        state.slice19 = state.slice165 & ~state.slice154;
        state.slice19 = state.slice151 ^ state.slice19;
        state.slice111 = state.slice19 ^ state.slice111;
        state.slice111 = state.slice111 & ~state.slice155;
        state.slice111 = state.slice112 & ~state.slice111;
        state.slice19 = state.slice78 | state.slice165;
        state.slice19 = state.slice148 ^ state.slice19;
        state.slice19 = state.slice19 & ~state.slice155;
        state.slice19 = state.slice15 ^ state.slice19;
        state.slice19 = state.slice112 & state.slice19;
        state.slice19 = state.slice91 ^ state.slice19;
        state.slice167 = state.slice19 ^ state.slice167;
        state.slice64 = state.slice165 ^ state.slice64;
        state.slice64 = state.slice78 | state.slice64;
        state.slice64 = state.slice72 ^ state.slice64;
        state.slice156 = state.slice64 ^ state.slice156;
        state.slice111 = state.slice156 ^ state.slice111;
        // slice145, used as an OR mask in the slice142 block, absorbs slice111's chain here.
        state.slice145 = state.slice111 ^ state.slice145;
        state.slice168 = state.slice168 & ~state.slice83;
        state.slice169 = state.slice83 & state.slice169;
        state.slice169 = state.slice43 & state.slice169;
        state.slice170 = state.slice83 & ~state.slice170;
        state.slice170 = state.slice171 ^ state.slice170;
        state.slice170 = state.slice43 & state.slice170;
        state.slice170 = state.slice162 ^ state.slice170;
        state.slice170 = state.slice78 | state.slice170;
        state.slice172 = state.slice83 & state.slice172;
        state.slice172 = state.slice173 ^ state.slice172;
        state.slice172 = state.slice43 & state.slice172;
        state.slice172 = state.slice168 ^ state.slice172;
        state.slice172 = state.slice78 | state.slice172;
        state.slice172 = state.slice150 ^ state.slice172;
        // slice86 absorbs slice172's chain here, long after its earlier value drove the block
        // before slice130.
        state.slice86 = state.slice172 ^ state.slice86;
        state.slice172 = state.slice78 | state.slice83;
        state.slice172 = state.slice129 ^ state.slice172;
        state.slice172 = state.slice155 | state.slice172;
        state.slice174 = state.slice83 & ~state.slice174;
        state.slice174 = state.slice175 ^ state.slice174;
        state.slice175 = state.slice154 | state.slice83;
        state.slice175 = state.slice78 | state.slice175;
        state.slice175 = state.slice140 ^ state.slice175;
        state.slice172 = state.slice175 ^ state.slice172;
        state.slice172 = state.slice112 & ~state.slice172;
        state.slice172 = state.slice23 ^ state.slice172;
        // slice105's incoming value was read as a mask in the slice86 block; after this XOR it is
        // combined with slice38 and slice135 below.
        state.slice105 = state.slice172 ^ state.slice105;
        // slice23 becomes slice135 OR slice38 OR slice105, and slice172 = slice105 XOR that
        // reduces to (slice135 OR slice38) AND NOT slice105: lane slice105=1 gives 0, and
        // slice105=0 with slice38=1 gives 1.
        state.slice172 = state.slice38 | state.slice105;
        state.slice23 = state.slice135 | state.slice172;
        state.slice172 = state.slice135 | state.slice172;
        state.slice172 = state.slice105 ^ state.slice172;
        state.slice175 = state.slice105 ^ state.slice38;
        state.slice140 = state.slice135 | state.slice175;
        state.slice129 = state.slice175 & ~state.slice135;
        state.slice150 = state.slice175 ^ state.slice135;
        state.slice168 = state.slice38 & ~state.slice105;
        state.slice173 = state.slice38 & ~state.slice168;
        state.slice173 = state.slice135 | state.slice173;
        state.slice173 = state.slice168 ^ state.slice173;
        state.slice21 = state.slice168 ^ state.slice21;
        state.slice129 = state.slice168 ^ state.slice129;
        state.slice162 = state.slice105 & state.slice38;
        state.slice162 = state.slice162 ^ state.slice135;
        state.slice171 = state.slice105 & ~state.slice38;
        state.slice111 = state.slice38 | state.slice171;
        state.slice140 = state.slice111 ^ state.slice140;
        state.slice111 = state.slice111 & ~state.slice135;
        state.slice111 = state.slice105 ^ state.slice111;
        state.slice156 = state.slice135 | state.slice171;
        state.slice156 = state.slice175 ^ state.slice156;
        state.slice175 = state.slice171 & ~state.slice135;
        state.slice14 = state.slice171 ^ state.slice14;
        state.slice176 = state.slice83 & ~state.slice176;
        state.slice176 = state.slice128 ^ state.slice176;
        state.slice176 = state.slice43 & ~state.slice176;
        state.slice176 = state.slice174 ^ state.slice176;
        state.slice170 = state.slice176 ^ state.slice170;
        // slice28's incoming value fed slice27 near the start; this XOR gives the value the
        // remaining steps pair with slice123 and slice32.
        state.slice28 = state.slice170 ^ state.slice28;
        state.slice172 = state.slice172 & ~state.slice28;
        state.slice172 = state.slice150 ^ state.slice172;
        // Lane example: slice135=1, slice38=0, slice28=1 gives slice84=1, the AND gives 1, XOR
        // with slice0 (slice135 OR slice38 = 1) gives 0, so slice170 takes slice123 AND NOT 0 =
        // slice123's bit.
        state.slice170 = state.slice84 & state.slice28;
        state.slice170 = state.slice0 ^ state.slice170;
        state.slice170 = state.slice123 & ~state.slice170;
        state.slice111 = state.slice28 | state.slice111;
        state.slice1 = state.slice28 & ~state.slice1;
        state.slice1 = state.slice140 ^ state.slice1;
        state.slice84 = state.slice84 & state.slice28;
        state.slice84 = state.slice23 ^ state.slice84;
        state.slice170 = state.slice84 ^ state.slice170;
        state.slice84 = state.slice168 & ~state.slice28;
        state.slice84 = state.slice168 ^ state.slice84;
        state.slice84 = state.slice123 & ~state.slice84;
        state.slice84 = state.slice1 ^ state.slice84;
        state.slice156 = state.slice28 & ~state.slice156;
        state.slice156 = state.slice150 ^ state.slice156;
        state.slice0 = state.slice28 & ~state.slice0;
        state.slice0 = state.slice129 ^ state.slice0;
        state.slice0 = state.slice123 & ~state.slice0;
        state.slice0 = state.slice111 ^ state.slice0;
        state.slice168 = state.slice28 & ~state.slice168;
        state.slice168 = state.slice105 ^ state.slice168;
        state.slice168 = state.slice123 & ~state.slice168;
        state.slice168 = state.slice172 ^ state.slice168;
        state.slice173 = state.slice173 ^ state.slice28;
        state.slice172 = state.slice28 & ~state.slice162;
        state.slice172 = state.slice105 ^ state.slice172;
        state.slice172 = state.slice172 & state.slice123;
        state.slice172 = state.slice173 ^ state.slice172;
        state.slice162 = state.slice28 | state.slice162;
        state.slice162 = state.slice150 ^ state.slice162;
        state.slice162 = state.slice123 & ~state.slice162;
        state.slice150 = state.slice38 | state.slice28;
        state.slice14 = state.slice14 & state.slice28;
        state.slice14 = state.slice21 ^ state.slice14;
        state.slice14 = state.slice123 & ~state.slice14;
        state.slice14 = state.slice156 ^ state.slice14;
        state.slice156 = state.slice28 & ~state.slice38;
        state.slice175 = state.slice175 & state.slice28;
        state.slice175 = state.slice38 ^ state.slice175;
        state.slice162 = state.slice175 ^ state.slice162;
        state.slice175 = state.slice28 & ~state.slice38;
        state.slice177 = state.slice83 & state.slice177;
        state.slice177 = state.slice178 ^ state.slice177;
        state.slice169 = state.slice177 ^ state.slice169;
        state.slice169 = state.slice169 & ~state.slice78;
        state.slice160 = state.slice83 & ~state.slice160;
        state.slice160 = state.slice179 ^ state.slice160;
        state.slice161 = state.slice160 ^ state.slice161;
        state.slice169 = state.slice161 ^ state.slice169;
        state.slice169 = state.slice169 ^ state.slice142;
        // slice143, a mask in the slice142 block, is rewritten in place here, and the chain
        // through slice139, slice138 and slice13 is XORed into slice180.
        state.slice143 = state.slice142 & ~state.slice143;
        state.slice143 = state.slice141 ^ state.slice143;
        state.slice139 = state.slice143 ^ state.slice139;
        state.slice138 = state.slice139 ^ state.slice138;
        state.slice13 = state.slice138 ^ state.slice13;
        state.slice180 = state.slice13 ^ state.slice180;
        state.slice13 = state.slice121 & ~state.slice180;
        state.slice138 = state.slice79 & state.slice13;
        state.slice139 = state.slice180 & state.slice121;
        state.slice141 = state.slice79 & state.slice139;
        state.slice141 = state.slice13 ^ state.slice141;
        state.slice141 = state.slice6 | state.slice141;
        state.slice13 = state.slice121 | state.slice180;
        state.slice13 = state.slice79 & ~state.slice13;
        state.slice13 = state.slice13 & state.slice6;
        // slice99 still holds slice121 XOR slice79 from the step right after slice121 was updated,
        // so this mixes that early value into slice13.
        state.slice13 = state.slice99 ^ state.slice13;
        state.slice99 = state.slice180 & ~state.slice121;
        state.slice142 = state.slice79 & state.slice99;
        state.slice142 = state.slice99 ^ state.slice142;
        state.slice142 = state.slice142 & state.slice6;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice161 = state.slice6 | state.slice138;
        state.slice138 = state.slice138 & state.slice6;
        state.slice99 = state.slice121 | state.slice99;
        state.slice160 = state.slice79 & state.slice99;
        state.slice160 = state.slice139 ^ state.slice160;
        state.slice138 = state.slice160 ^ state.slice138;
        state.slice99 = state.slice99 ^ state.slice79;
        state.slice99 = state.slice6 & state.slice99;
        // slice74 still holds slice121 AND NOT slice79 from that same early step; slice119,
        // slice58, slice61 and slice82 below likewise read their early values.
        state.slice99 = state.slice74 ^ state.slice99;
        state.slice99 = state.slice41 & ~state.slice99;
        state.slice74 = state.slice180 & ~state.slice6;
        state.slice74 = state.slice119 ^ state.slice74;
        state.slice74 = state.slice41 & ~state.slice74;
        state.slice74 = state.slice138 ^ state.slice74;
        state.slice74 = state.slice74 & ~state.slice112;
        state.slice138 = state.slice180 ^ state.slice121;
        state.slice58 = state.slice138 ^ state.slice58;
        state.slice58 = state.slice41 & state.slice58;
        state.slice58 = state.slice13 ^ state.slice58;
        state.slice13 = state.slice79 & ~state.slice138;
        state.slice13 = state.slice121 ^ state.slice13;
        state.slice119 = state.slice6 | state.slice13;
        state.slice13 = state.slice6 | state.slice13;
        state.slice160 = state.slice79 & ~state.slice138;
        state.slice160 = state.slice180 ^ state.slice160;
        state.slice13 = state.slice160 ^ state.slice13;
        state.slice13 = state.slice41 & ~state.slice13;
        state.slice13 = state.slice161 ^ state.slice13;
        state.slice13 = state.slice13 & ~state.slice112;
        state.slice161 = state.slice79 & ~state.slice138;
        state.slice161 = state.slice6 | state.slice161;
        state.slice139 = state.slice79 & ~state.slice180;
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice139 = state.slice139 ^ state.slice6;
        state.slice61 = state.slice180 ^ state.slice61;
        state.slice141 = state.slice61 ^ state.slice141;
        state.slice82 = state.slice141 ^ state.slice82;
        state.slice13 = state.slice82 ^ state.slice13;
        // slice103, read as an operand in the slice86 block, absorbs this result, and slice94, set
        // from slice166 and slice137, is then cleared wherever the new slice103 is 1.
        state.slice103 = state.slice13 ^ state.slice103;
        state.slice94 = state.slice94 & ~state.slice103;
        state.slice13 = state.slice41 & state.slice61;
        state.slice13 = state.slice139 ^ state.slice13;
        state.slice74 = state.slice13 ^ state.slice74;
        // slice32 absorbs slice74 here; its incoming value fed the slice29 and slice36 chains, and
        // the new one is paired with slice28 and slice38 below.
        state.slice32 = state.slice74 ^ state.slice32;
        state.slice74 = state.slice32 ^ state.slice28;
        state.slice13 = state.slice38 | state.slice32;
        state.slice13 = state.slice74 ^ state.slice13;
        state.slice139 = state.slice32 & ~state.slice28;
        state.slice82 = state.slice139 & ~state.slice38;
        state.slice141 = state.slice139 & ~state.slice38;
        state.slice179 = state.slice28 | state.slice139;
        state.slice177 = state.slice179 & ~state.slice38;
        state.slice178 = state.slice179 & ~state.slice38;
        state.slice178 = state.slice28 ^ state.slice178;
        state.slice175 = state.slice139 ^ state.slice175;
        state.slice21 = state.slice139 & ~state.slice38;
        state.slice21 = state.slice28 ^ state.slice21;
        state.slice173 = state.slice32 | state.slice28;
        state.slice150 = state.slice173 ^ state.slice150;
        state.slice173 = state.slice32 & ~state.slice38;
        state.slice111 = state.slice28 & ~state.slice32;
        state.slice141 = state.slice111 ^ state.slice141;
        // slice129 = slice28 AND NOT slice111, with slice111 = slice28 AND NOT slice32, reduces to
        // slice28 AND slice32: lane slice28=1, slice32=0 gives slice111=1 and slice129=0.
        state.slice129 = state.slice28 & ~state.slice111;
        state.slice177 = state.slice129 ^ state.slice177;
        state.slice1 = state.slice38 | state.slice129;
        state.slice1 = state.slice111 ^ state.slice1;
        state.slice23 = state.slice111 & ~state.slice38;
        state.slice23 = state.slice179 ^ state.slice23;
        state.slice179 = state.slice111 ^ state.slice38;
        state.slice140 = state.slice32 & ~state.slice38;
        state.slice140 = state.slice32 ^ state.slice140;
        state.slice176 = state.slice32 & state.slice28;
        state.slice176 = state.slice176 & ~state.slice38;
        state.slice176 = state.slice129 ^ state.slice176;
        state.slice119 = state.slice61 ^ state.slice119;
        state.slice119 = state.slice41 & state.slice119;
        state.slice161 = state.slice61 ^ state.slice161;
        state.slice119 = state.slice161 ^ state.slice119;
        state.slice119 = state.slice119 | state.slice112;
        state.slice119 = state.slice58 ^ state.slice119;
        state.slice181 = state.slice119 ^ state.slice181;
        state.slice119 = state.slice79 & state.slice180;
        state.slice119 = state.slice138 ^ state.slice119;
        state.slice138 = state.slice6 & state.slice119;
        state.slice138 = state.slice61 ^ state.slice138;
        state.slice99 = state.slice138 ^ state.slice99;
        state.slice119 = state.slice6 & ~state.slice119;
        state.slice119 = state.slice160 ^ state.slice119;
        state.slice119 = state.slice41 & state.slice119;
        state.slice119 = state.slice142 ^ state.slice119;
        state.slice119 = state.slice112 | state.slice119;
        state.slice119 = state.slice99 ^ state.slice119;
        // slice53, a mask in the slice48 block near the start, absorbs slice119's chain here, and
        // the closing steps combine it with slice136, slice48 and the slice56 words.
        state.slice53 = state.slice119 ^ state.slice53;
        // Lane example: slice136=1, slice53=0 gives the AND 0, XOR 1 = 1, so slice119 becomes
        // slice48 AND NOT 1 = 0; slice59's updated value later clears lanes of the result.
        state.slice119 = state.slice53 & state.slice136;
        state.slice119 = state.slice136 ^ state.slice119;
        state.slice119 = state.slice48 & ~state.slice119;
        state.slice99 = state.slice53 & state.slice17;
        state.slice99 = state.slice136 ^ state.slice99;
        state.slice142 = state.slice48 & ~state.slice99;
        state.slice99 = state.slice48 & ~state.slice99;
        state.slice160 = state.slice136 ^ state.slice53;
        state.slice160 = state.slice48 & ~state.slice160;
        state.slice138 = state.slice53 & state.slice114;
        state.slice138 = state.slice114 ^ state.slice138;
        state.slice61 = state.slice48 & ~state.slice53;
        state.slice58 = state.slice53 & state.slice136;
        state.slice58 = state.slice25 ^ state.slice58;
        state.slice58 = state.slice48 & ~state.slice58;
        state.slice161 = state.slice53 & ~state.slice17;
        state.slice161 = state.slice18 ^ state.slice161;
        state.slice61 = state.slice161 ^ state.slice61;
        state.slice119 = state.slice161 ^ state.slice119;
        state.slice119 = state.slice119 & ~state.slice59;
        state.slice161 = state.slice53 & ~state.slice136;
        state.slice161 = state.slice18 ^ state.slice161;
        state.slice161 = state.slice48 & state.slice161;
        state.slice129 = state.slice53 & state.slice18;
        state.slice129 = state.slice18 ^ state.slice129;
        state.slice174 = state.slice53 & ~state.slice18;
        state.slice174 = state.slice56 ^ state.slice174;
        state.slice160 = state.slice174 ^ state.slice160;
        state.slice160 = state.slice160 & ~state.slice59;
        state.slice102 = state.slice53 & ~state.slice102;
        state.slice102 = state.slice102 & ~state.slice48;
        state.slice102 = state.slice59 | state.slice102;
        state.slice102 = state.slice61 ^ state.slice102;
        state.slice61 = state.slice53 & state.slice56;
        state.slice61 = state.slice25 ^ state.slice61;
        state.slice61 = state.slice48 & ~state.slice61;
        state.slice174 = state.slice53 & state.slice136;
        state.slice174 = state.slice48 & ~state.slice174;
        state.slice174 = state.slice138 ^ state.slice174;
        state.slice174 = state.slice174 & ~state.slice59;
        state.slice171 = state.slice53 & ~state.slice18;
        state.slice171 = state.slice136 ^ state.slice171;
        // The method ends by folding slice171 into slice157 and that into slice163, so slice163's
        // final value is its slice59-ORed term XOR slice48 AND NOT slice17 XOR slice171.
        state.slice157 = state.slice171 ^ state.slice157;
        state.slice163 = state.slice157 ^ state.slice163;
    }
}
