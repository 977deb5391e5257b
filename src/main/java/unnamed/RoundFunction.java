/*
 * Rewrites a set of word registers in place with one fixed, straight-line run of AND, OR, AND-NOT
 * and XOR steps, and every bit position is computed independently of the others. RoundFunction
 * keeps the CipherState reference it was built with, and each processBlock call reads and
 * overwrites fields of that object, so the registers a call leaves behind are the input to the
 * next call. Many registers act as scratch and are reassigned several times, so the statement
 * order decides which value each read sees. A recurring pattern builds a value from a few
 * registers and XORs it into one register, and later steps then read that register's new value.
 */
package unnamed;

// One bitsliced mixing step over the word registers held in the shared state;
// the block arguments are not read or written here.
final class RoundFunction implements BlockTransform {
    /**
     * The only field, and every register processBlock touches lives on this object; no copy is
     * kept, so two RoundFunction instances built on one CipherState mutate the same registers.
     */
    private final CipherState state;

    /**
     * Stores the reference as given with no check; a null argument surfaces only as a
     * NullPointerException at the first field access in processBlock.
     */
    RoundFunction(CipherState state) {
        this.state = state;
    }

    @Override
    public void processBlock(byte[] input, byte[] output) {
        // w160 is folded with w120 and w25 and pushed into w148 before w160 is reassigned a few
        // statements later; hoisting that reassignment would change what w148 receives.
        state.w160 ^= state.w120;
        state.w160 ^= state.w25;
        state.w148 ^= state.w160;
        // w121 becomes (w121 & w25) ^ w150 using the old w150, which is replaced right after, so
        // this step must stay ahead of that reassignment.
        state.w121 &= state.w25;
        state.w121 ^= state.w150;
        state.w150 = state.w1 ^ state.w55;
        state.w160 = state.w150 ^ state.w39;
        // The OR followed by XOR with w150 yields w39 & ~w150. Example: w39 = 1100, w150 = 1010
        // gives OR 1110, then XOR 1010 gives 0100, the same as 1100 & 0101.
        state.w120 = state.w39 | state.w150;
        state.w120 ^= state.w150;
        state.w73 ^= state.w120;
        // w120 is recomputed as w39 | w150 because its current value is the masked form that has
        // just gone into w73.
        state.w120 = state.w39 | state.w150;
        state.w120 &= ~state.w63;
        state.w120 ^= state.w155;
        state.w145 ^= state.w120;
        // Builds (w1 & ~w39) ^ w55, ORs in w63, XORs w138, ORs in w47 and XORs the current w73;
        // w73 is read here before the next group reassigns it, and this w120 is later folded into
        // w138.
        state.w120 = state.w1 & ~state.w39;
        state.w120 ^= state.w55;
        state.w120 |= state.w63;
        state.w120 ^= state.w138;
        state.w120 |= state.w47;
        state.w120 ^= state.w73;
        // w73 is rebuilt from w1 ^ w17 masked by w25 and mixed with w147, kept only where w63 is
        // clear, and then given w121; the result flows through w99 into w26.
        state.w73 = state.w1 ^ state.w17;
        state.w73 &= state.w25;
        state.w73 ^= state.w147;
        state.w73 = state.w63 & ~state.w73;
        state.w73 ^= state.w121;
        state.w99 ^= state.w73;
        state.w26 ^= state.w99;
        // Both earlier values are already spent, so w99 and w73 now take w26 & ~w42 and w42 | w26
        // from the updated w26.
        state.w99 = state.w26 & ~state.w42;
        state.w73 = state.w42 | state.w26;
        // w147 = w55 & w1 feeds w138, which is masked by w63, mixed with w141 and cleared where
        // w47 is set, and it also feeds w135 and, through w135, w70.
        state.w147 = state.w55 & state.w1;
        state.w138 = state.w147 & state.w63;
        state.w138 ^= state.w141;
        state.w138 &= ~state.w47;
        // w70 takes the updated w135 and is ORed with w47, but it is completed only much later,
        // after w147 has been reworked.
        state.w135 ^= state.w147;
        state.w70 ^= state.w135;
        state.w70 |= state.w47;
        // w135 is reused as (w147 & ~w39) ^ w150, ORed with w63 and XORed with w160 (w150 ^ w39
        // from earlier), then passed through w85 into w58.
        state.w135 = state.w147 & ~state.w39;
        state.w135 ^= state.w150;
        state.w135 |= state.w63;
        state.w135 ^= state.w160;
        state.w85 ^= state.w135;
        state.w85 |= state.w31;
        state.w85 ^= state.w72;
        state.w58 ^= state.w85;
        // With w58 updated, w85 and w72 take w42 & ~w58 and w26 & ~w58; their old values were read
        // while w58 was being built.
        state.w85 = state.w42 & ~state.w58;
        state.w72 = state.w26 & ~state.w58;
        state.w135 = state.w39 | state.w147;
        state.w135 ^= state.w91;
        // (w147 & ~w39) ^ w147 reduces to w147 & w39. Example: w147 = 0110, w39 = 0011 gives 0100,
        // XOR 0110 gives 0010, equal to 0110 & 0011.
        state.w91 = state.w147 & ~state.w39;
        state.w91 ^= state.w147;
        state.w150 = state.w91 & ~state.w63;
        state.w150 ^= state.w89;
        state.w138 ^= state.w150;
        state.w138 |= state.w31;
        state.w138 ^= state.w120;
        // After w60 receives the accumulated w138, a long run combines w60, w38, w6 and w14 into
        // scratch registers, each one a fresh AND, OR or XOR of these four with at most one older
        // register.
        state.w60 ^= state.w138;
        state.w138 = state.w6 & state.w60;
        state.w120 = state.w6 & ~state.w60;
        state.w120 &= state.w14;
        state.w120 ^= state.w60;
        state.w111 ^= state.w60;
        state.w150 = state.w60 & ~state.w38;
        // w89 and w150 get the same value, w6 & w60 & ~w38; w89 keeps it, while w150 is XORed with
        // w60, passed into w161 and then cleared where w14 is set.
        state.w89 = state.w6 & state.w150;
        state.w150 = state.w6 & state.w150;
        state.w150 ^= state.w60;
        state.w161 ^= state.w150;
        state.w150 &= ~state.w14;
        state.w150 ^= state.w60;
        state.w141 = state.w38 & ~state.w60;
        state.w155 = state.w6 & state.w141;
        state.w155 ^= state.w141;
        state.w155 &= ~state.w14;
        // w141 becomes w14 & ~(w6 & w38 & ~w60), and then takes w111 as updated with w60 earlier,
        // before w111 is reassigned on the next statement.
        state.w141 = state.w6 & state.w141;
        state.w141 = state.w14 & ~state.w141;
        state.w141 ^= state.w111;
        state.w111 = state.w38 | state.w60;
        state.w106 = state.w6 & ~state.w111;
        state.w138 ^= state.w111;
        state.w138 = state.w14 & ~state.w138;
        // (w38 | w60) & ~w60 is w38 & ~w60; w132 is then w6 & ~ that, XORed with w111, which holds
        // w38 | w60.
        state.w132 = state.w111 & ~state.w60;
        state.w132 = state.w6 & ~state.w132;
        state.w132 ^= state.w111;
        // w111 now holds w38 & w60, so w108 = w60 & ~w111 equals w60 & ~w38.
        state.w111 = state.w38 & state.w60;
        state.w97 = state.w111 ^ state.w6;
        state.w97 |= state.w14;
        state.w108 = state.w60 & ~state.w111;
        state.w110 = state.w6 & ~state.w108;
        state.w66 = state.w110 & state.w14;
        state.w110 |= state.w14;
        state.w110 ^= state.w159;
        state.w108 = state.w6 & ~state.w108;
        state.w108 ^= state.w111;
        state.w97 ^= state.w108;
        state.w92 ^= state.w111;
        state.w92 &= state.w14;
        state.w92 ^= state.w159;
        // w159 becomes w38 ^ w60 only after its old value has been XORed into w110 and w92;
        // reordering these steps would feed the new value to both.
        state.w159 = state.w38 ^ state.w60;
        state.w136 = state.w6 & ~state.w159;
        state.w136 ^= state.w111;
        state.w138 ^= state.w136;
        state.w159 ^= state.w6;
        state.w66 ^= state.w159;
        // w157 is built from w91, w47, the older w109, w31 and w145 and then XORed into w10; w109
        // is replaced shortly after by w9 & ~w1.
        state.w157 ^= state.w91;
        state.w157 |= state.w47;
        state.w157 ^= state.w109;
        state.w157 &= ~state.w31;
        state.w157 ^= state.w145;
        state.w10 ^= state.w157;
        // Because w147 still holds w55 & w1, w55 & ~w147 reduces to w55 & ~w1; after OR w39 and
        // XOR w154, w154 then takes (w63 & ~w147) ^ w160 and passes it into w64.
        state.w147 = state.w55 & ~state.w147;
        state.w147 |= state.w39;
        state.w147 ^= state.w154;
        state.w154 = state.w63 & ~state.w147;
        state.w154 ^= state.w160;
        state.w64 ^= state.w154;
        state.w147 &= ~state.w63;
        state.w147 ^= state.w135;
        // w70 is completed here: XOR with the reworked w147, clear where w31 is set, XOR with w64,
        // and the result goes into w8.
        state.w70 ^= state.w147;
        state.w70 &= ~state.w31;
        state.w70 ^= state.w64;
        state.w8 ^= state.w70;
        // This run forms products of the new w8 and w32: w70, w160 and w145 start as w8 & ~w32,
        // w64, w154 and w157 start as w8 & w32, and w147 and w135 both start as w64 & ~w24.
        state.w70 = state.w8 & ~state.w32;
        state.w64 = state.w8 & state.w32;
        state.w147 = state.w64 & ~state.w24;
        state.w135 = state.w64 & ~state.w24;
        state.w154 = state.w8 & state.w32;
        state.w160 = state.w8 & ~state.w32;
        // (w8 & ~w32) ^ w32 equals w8 | w32: where w32 is 1 the result is 0 ^ 1 = 1, and where it
        // is 0 the result is w8.
        state.w160 ^= state.w32;
        state.w157 = state.w8 & state.w32;
        state.w145 = state.w8 & ~state.w32;
        // w109 = w9 & ~w1 flows through w126 and w151 into w30; w67 later reads this same w109
        // before w109 is rebuilt from w17 and w1.
        state.w109 = state.w9 & ~state.w1;
        state.w126 ^= state.w109;
        state.w126 &= ~state.w63;
        state.w126 ^= state.w121;
        state.w151 ^= state.w126;
        state.w30 ^= state.w151;
        // With w30 updated, the pending w89, w132 and w155 are each completed by OR with w30 and
        // an XOR; w111, w138, w161, w110 and w150 are later finished the same way, or by AND-NOT
        // with w30.
        state.w89 |= state.w30;
        state.w89 ^= state.w120;
        state.w132 |= state.w30;
        state.w132 ^= state.w108;
        state.w155 |= state.w30;
        state.w155 ^= state.w97;
        state.w143 ^= state.w30;
        // w0, w30 and w54 now produce a family of intermediates; w108 = (w0 | w30) & ~w30 equals
        // w0 & ~w30, so w0 = 1010 and w30 = 0110 give 1110 & 1001 = 1000.
        state.w97 = state.w0 | state.w30;
        state.w108 = state.w97 & ~state.w30;
        state.w120 = state.w54 & ~state.w108;
        state.w120 ^= state.w0;
        // (w54 & ~w97) ^ w97 equals w54 | w97, which is w54 | w0 | w30; w126 starts from the same
        // AND before w81 is XORed in.
        state.w151 = state.w54 & ~state.w97;
        state.w151 ^= state.w97;
        state.w126 = state.w54 & ~state.w97;
        // w121 = w0 & w30 and w81 = w0 & ~w30 each seed several registers with w54 AND that value:
        // w159, w136 and w91 share the first, and w119, w87, w96, w163 and w81 itself share the
        // second, each then taking its own XOR.
        state.w121 = state.w0 & state.w30;
        state.w91 = state.w54 & state.w121;
        state.w91 ^= state.w0;
        state.w159 = state.w54 & state.w121;
        state.w136 = state.w54 & state.w121;
        state.w136 ^= state.w30;
        state.w81 = state.w0 & ~state.w30;
        state.w126 ^= state.w81;
        state.w119 = state.w54 & state.w81;
        state.w77 = state.w81 ^ state.w54;
        state.w87 = state.w54 & state.w81;
        state.w87 ^= state.w30;
        state.w96 = state.w54 & state.w81;
        state.w163 = state.w54 & state.w81;
        state.w163 ^= state.w121;
        state.w81 = state.w54 & state.w81;
        state.w111 &= ~state.w30;
        state.w111 ^= state.w106;
        state.w106 = state.w54 & state.w30;
        state.w106 ^= state.w121;
        // w164 first holds w30 & ~w0 so it can be XORed into w119, and only then narrows to w54 &
        // w30 & ~w0; reversing the two steps would hand w119 the narrowed value.
        state.w164 = state.w30 & ~state.w0;
        state.w119 ^= state.w164;
        state.w164 = state.w54 & state.w164;
        state.w138 |= state.w30;
        state.w138 ^= state.w141;
        state.w141 = state.w54 & state.w30;
        state.w141 ^= state.w0;
        state.w161 &= ~state.w30;
        state.w161 ^= state.w92;
        state.w110 &= ~state.w30;
        state.w110 ^= state.w66;
        // w66 = w0 ^ w30 is read by w92, w164 and w96 before being replaced by (w54 & ~(w0 ^ w30))
        // ^ w0.
        state.w66 = state.w0 ^ state.w30;
        state.w92 = state.w54 & ~state.w66;
        state.w164 ^= state.w66;
        state.w96 ^= state.w66;
        state.w66 = state.w54 & ~state.w66;
        state.w66 ^= state.w0;
        state.w150 &= ~state.w30;
        state.w150 ^= state.w83;
        // The still-unchanged w109 passes through w67, w122 and w95, is masked by w33, mixed with
        // w13 and added into w40; the next four registers are AND-NOT and OR products of w24 and
        // the new w40, formed in identical pairs.
        state.w67 ^= state.w109;
        state.w122 ^= state.w67;
        state.w95 ^= state.w122;
        state.w95 = state.w33 & ~state.w95;
        state.w95 ^= state.w13;
        state.w40 ^= state.w95;
        state.w95 = state.w24 & ~state.w40;
        state.w13 = state.w24 & ~state.w40;
        state.w122 = state.w40 | state.w24;
        state.w67 = state.w40 | state.w24;
        // w1 ^ (w17 | w1) reduces to w17 & ~w1. Example: w1 = 1100, w17 = 1010 gives OR 1110, then
        // XOR 1100 gives 0010, equal to 1010 & 0011.
        state.w109 = state.w17 | state.w1;
        state.w109 = state.w1 ^ state.w109;
        state.w109 &= state.w25;
        state.w109 ^= state.w156;
        state.w90 ^= state.w109;
        state.w90 = state.w33 & ~state.w90;
        state.w90 ^= state.w148;
        state.w12 ^= state.w90;
        // w104 is updated with w2 and w139 and pushed through w80 into w37; both are read in their
        // earlier forms, since w2 changes much later and w139 near the end.
        state.w104 &= ~state.w2;
        state.w104 ^= state.w139;
        state.w80 ^= state.w104;
        state.w80 |= state.w56;
        state.w80 ^= state.w124;
        state.w37 ^= state.w80;
        // w37 now serves as a mask for a long run: each register is either ANDed with w37 or
        // replaced by w37 & ~itself, XORed with a partner and often combined with w61 or w130,
        // which are read in their earlier forms because both are reassigned only much later.
        state.w68 &= state.w37;
        state.w68 ^= state.w18;
        state.w68 |= state.w61;
        state.w18 = state.w37 & state.w75;
        state.w18 ^= state.w65;
        state.w18 |= state.w130;
        state.w140 &= state.w37;
        state.w140 ^= state.w94;
        state.w78 = state.w37 & ~state.w78;
        state.w78 ^= state.w128;
        state.w74 &= state.w37;
        state.w74 ^= state.w76;
        state.w74 |= state.w61;
        state.w76 = state.w37 & ~state.w118;
        state.w76 ^= state.w79;
        state.w18 ^= state.w76;
        state.w75 &= state.w37;
        state.w75 ^= state.w144;
        state.w75 |= state.w130;
        state.w125 &= state.w37;
        state.w125 ^= state.w71;
        state.w125 &= ~state.w61;
        state.w84 = state.w37 & ~state.w84;
        state.w84 ^= state.w69;
        state.w68 ^= state.w84;
        state.w16 ^= state.w68;
        // Since w68 = w32 & w16 lies inside w32, w32 & ~w68 equals w32 & ~w16, so w84 ends as (w8
        // & ~(w32 & ~w16)) ^ (w32 & w16).
        state.w68 = state.w32 & state.w16;
        state.w157 ^= state.w68;
        state.w157 |= state.w24;
        state.w84 = state.w32 & ~state.w68;
        state.w84 = state.w8 & ~state.w84;
        state.w84 ^= state.w68;
        state.w69 = state.w8 & state.w68;
        state.w71 = state.w8 & state.w16;
        state.w144 = state.w71 & ~state.w24;
        state.w144 ^= state.w160;
        state.w71 |= state.w24;
        state.w76 = state.w32 & ~state.w16;
        state.w76 ^= state.w8;
        // w135 still carries w64 & ~w24 from the w8 and w32 products; XOR with w76 and clearing
        // the bits set in w0 continue it, and the w71 XOR below completes it.
        state.w135 ^= state.w76;
        state.w135 &= ~state.w0;
        state.w79 = state.w16 & ~state.w32;
        state.w128 = state.w8 & state.w79;
        state.w128 ^= state.w68;
        state.w128 |= state.w24;
        state.w128 ^= state.w84;
        state.w154 ^= state.w79;
        state.w84 = state.w154 & ~state.w24;
        state.w84 ^= state.w70;
        state.w84 &= ~state.w0;
        state.w84 ^= state.w144;
        state.w154 = state.w24 & ~state.w154;
        state.w154 ^= state.w70;
        state.w154 |= state.w0;
        state.w144 = state.w79 & ~state.w0;
        state.w79 |= state.w24;
        // w68 becomes w16 | w32, so w94 = w68 & ~w32 equals w16 & ~w32, the value w79 held a few
        // steps earlier before it was ORed with w24.
        state.w68 = state.w16 | state.w32;
        state.w94 = state.w68 ^ state.w8;
        state.w157 ^= state.w94;
        state.w94 = state.w68 & ~state.w32;
        state.w145 ^= state.w94;
        state.w65 = state.w145 | state.w24;
        state.w65 ^= state.w64;
        state.w65 &= ~state.w0;
        state.w145 |= state.w24;
        state.w145 ^= state.w76;
        state.w154 ^= state.w145;
        // w145 becomes w24 & ~((w8 & ~w68) ^ w68); the inner XOR equals w8 | w68 because its two
        // operands share no set bits.
        state.w145 = state.w8 & ~state.w68;
        state.w145 ^= state.w68;
        state.w145 = state.w24 & ~state.w145;
        state.w145 ^= state.w160;
        state.w144 ^= state.w145;
        // w145 = w16 ^ w32 is shared: w160, w71, w147 and w69 each XOR it in and are then finished
        // with their own mask by w0 or w24.
        state.w145 = state.w16 ^ state.w32;
        state.w160 = state.w8 & state.w145;
        state.w160 ^= state.w94;
        state.w79 ^= state.w160;
        state.w79 &= ~state.w0;
        state.w79 ^= state.w128;
        state.w71 ^= state.w145;
        state.w135 ^= state.w71;
        state.w147 ^= state.w145;
        state.w147 |= state.w0;
        state.w147 ^= state.w157;
        state.w69 ^= state.w145;
        state.w69 &= state.w24;
        state.w69 ^= state.w70;
        state.w65 ^= state.w69;
        // The w37 mask resumes, and w107, mixed with w114 and w78, goes into w22; the new w22 then
        // finishes w111, w89, w132 and w161, which land in w29, w33, w51 and w55.
        state.w115 = state.w37 & state.w115;
        state.w115 ^= state.w131;
        state.w75 ^= state.w115;
        state.w118 = state.w37 & ~state.w118;
        state.w118 ^= state.w133;
        state.w118 |= state.w130;
        state.w107 = state.w37 & ~state.w107;
        state.w107 ^= state.w114;
        state.w107 &= ~state.w61;
        state.w107 ^= state.w78;
        state.w22 ^= state.w107;
        state.w111 = state.w22 & ~state.w111;
        state.w111 ^= state.w110;
        state.w29 ^= state.w111;
        state.w89 &= state.w22;
        state.w89 ^= state.w150;
        state.w33 ^= state.w89;
        state.w132 = state.w22 & ~state.w132;
        state.w132 ^= state.w138;
        state.w51 ^= state.w132;
        state.w161 = state.w22 & ~state.w161;
        state.w161 ^= state.w155;
        state.w55 ^= state.w161;
        state.w117 = state.w37 & ~state.w117;
        state.w117 ^= state.w142;
        state.w118 ^= state.w117;
        // w117 = (w59 & w118) ^ w75 goes into w62, after which many registers are finished by
        // AND-NOT or OR with w62, masked by w38 and, in some chains, ORed with w46.
        state.w117 = state.w59 & state.w118;
        state.w117 ^= state.w75;
        state.w62 ^= state.w117;
        state.w117 = state.w163 & ~state.w62;
        state.w117 ^= state.w66;
        state.w117 = state.w38 & ~state.w117;
        state.w66 = state.w120 & ~state.w62;
        state.w66 ^= state.w136;
        state.w97 &= ~state.w62;
        state.w97 ^= state.w91;
        state.w97 = state.w38 & ~state.w97;
        state.w87 &= ~state.w62;
        state.w87 ^= state.w120;
        state.w91 = state.w62 & ~state.w119;
        state.w91 ^= state.w121;
        state.w151 &= ~state.w62;
        state.w151 ^= state.w30;
        state.w97 ^= state.w151;
        state.w97 |= state.w46;
        state.w151 = state.w120 & ~state.w62;
        state.w151 ^= state.w163;
        state.w151 &= state.w38;
        state.w141 |= state.w62;
        state.w141 ^= state.w77;
        state.w151 ^= state.w141;
        state.w97 ^= state.w151;
        state.w11 ^= state.w97;
        state.w65 &= ~state.w62;
        state.w65 ^= state.w154;
        state.w31 ^= state.w65;
        // All the w31 and w55 products needed later are formed together: w65 is w31 | w55, w97 and
        // w77 are w31 & ~w55, w151 is w31 & w55, w141 and w142 are w55 & ~w31, and w136 is w31 ^
        // w55. With w31 = 1100 and w55 = 1010 these are 1110, 0100, 1000, 0010 and 0110.
        state.w65 = state.w31 | state.w55;
        state.w97 = state.w65 & ~state.w55;
        state.w151 = state.w55 & state.w31;
        state.w141 = state.w55 & ~state.w151;
        state.w77 = state.w31 & ~state.w55;
        state.w136 = state.w31 ^ state.w55;
        state.w142 = state.w55 & ~state.w31;
        state.w96 &= ~state.w62;
        state.w96 ^= state.w108;
        state.w108 = state.w62 | state.w164;
        state.w108 ^= state.w126;
        state.w108 = state.w38 & ~state.w108;
        state.w108 ^= state.w87;
        // w84, the w8, w32, w24 and w0 combination, is finished with w62, w135 and w130; w135 is
        // then reused for a new chain through w62, w0, w163 and w38 that ends in w9.
        state.w84 |= state.w62;
        state.w84 ^= state.w135;
        state.w84 ^= state.w130;
        state.w135 = state.w62 & ~state.w0;
        state.w135 ^= state.w163;
        state.w135 &= state.w38;
        state.w135 ^= state.w91;
        state.w135 |= state.w46;
        state.w135 ^= state.w108;
        state.w9 ^= state.w135;
        // w159 still holds w54 & w0 & w30 and becomes (w38 & ~((w159 & ~w62) ^ w81)) ^ w66.
        state.w159 &= ~state.w62;
        state.w159 ^= state.w81;
        state.w159 = state.w38 & ~state.w159;
        state.w159 ^= state.w66;
        state.w106 |= state.w62;
        state.w106 ^= state.w119;
        state.w117 ^= state.w106;
        state.w79 = state.w62 & ~state.w79;
        state.w79 ^= state.w154;
        state.w27 ^= state.w79;
        // w79 is reset to w0 & ~w62 after its old value went into w27, then mixes with w143, w38,
        // w120 and w159 before being added into w61.
        state.w79 = state.w0 & ~state.w62;
        state.w79 ^= state.w143;
        state.w79 = state.w38 & ~state.w79;
        state.w144 &= ~state.w62;
        state.w144 ^= state.w147;
        state.w41 ^= state.w144;
        // w33 & w41 is stored in five registers and w33 & ~w41 in two; w106 then becomes (w33 &
        // ~w41) ^ w41, which equals w33 | w41.
        state.w144 = state.w33 & state.w41;
        state.w147 = state.w33 & state.w41;
        state.w143 = state.w33 & ~state.w41;
        state.w154 = state.w33 & state.w41;
        state.w106 = state.w33 & ~state.w41;
        state.w106 ^= state.w41;
        state.w119 = state.w33 & state.w41;
        state.w66 = state.w33 & state.w41;
        state.w120 = state.w62 | state.w120;
        state.w120 ^= state.w92;
        state.w79 ^= state.w120;
        state.w79 &= ~state.w46;
        state.w79 ^= state.w159;
        state.w61 ^= state.w79;
        // Formed right after w61 is updated, so w79 = w61 ^ w31 uses the new w61; it is cleared
        // later where w23 is set.
        state.w79 = state.w61 ^ state.w31;
        // w121 carries the w0 and w30 product through w62, w164, w38, w96, w46 and w117 and ends
        // with w59; this result masks many steps of the w43 stage.
        state.w121 = state.w62 | state.w121;
        state.w121 ^= state.w164;
        state.w121 = state.w38 & ~state.w121;
        state.w121 ^= state.w96;
        state.w121 |= state.w46;
        state.w121 ^= state.w117;
        state.w121 ^= state.w59;
        // w118 is ORed with w59, XORed with w75 and added into w52; w52, w28, w36 and w44 then
        // feed intermediates masked by w6 and w60 that end in w3, w5, w23 and w17.
        state.w118 |= state.w59;
        state.w118 ^= state.w75;
        state.w52 ^= state.w118;
        state.w118 = state.w28 | state.w52;
        state.w118 = state.w36 & ~state.w118;
        state.w118 ^= state.w52;
        // w75 = w52 & ~w28, and w117 = w52 & ~w75 equals w52 & w28. Example: w52 = 1110 and w28 =
        // 1010 give w75 = 0100 and w117 = 1010.
        state.w75 = state.w52 & ~state.w28;
        state.w117 = state.w52 & ~state.w75;
        state.w96 = state.w44 | state.w117;
        state.w164 = state.w36 & state.w75;
        state.w164 ^= state.w75;
        state.w152 ^= state.w75;
        state.w152 &= ~state.w44;
        state.w152 ^= state.w123;
        state.w152 &= state.w6;
        state.w159 = state.w36 & state.w75;
        state.w129 ^= state.w75;
        state.w152 ^= state.w129;
        state.w152 &= ~state.w60;
        state.w129 = state.w36 & ~state.w52;
        state.w102 ^= state.w52;
        state.w102 &= ~state.w44;
        state.w102 ^= state.w52;
        state.w102 &= state.w6;
        state.w102 ^= state.w118;
        state.w102 |= state.w60;
        state.w118 = state.w52 & ~state.w44;
        state.w118 ^= state.w164;
        state.w118 &= state.w6;
        state.w118 ^= state.w112;
        state.w118 |= state.w60;
        // w112 = w28 & ~w52 is read by w120, w159 and w92 before becoming w6 & ~(((w36 & w112) ^
        // w28) & w44).
        state.w112 = state.w28 & ~state.w52;
        state.w120 = state.w36 & ~state.w112;
        state.w120 ^= state.w52;
        state.w120 |= state.w44;
        state.w120 ^= state.w159;
        state.w120 &= state.w6;
        state.w159 = state.w36 & ~state.w112;
        state.w159 &= ~state.w44;
        state.w92 = state.w112 & ~state.w44;
        state.w112 = state.w36 & state.w112;
        state.w112 ^= state.w28;
        state.w112 &= state.w44;
        state.w112 = state.w6 & ~state.w112;
        state.w81 = state.w28 & state.w52;
        state.w135 = state.w36 & state.w81;
        state.w135 ^= state.w52;
        state.w135 &= ~state.w44;
        state.w135 ^= state.w164;
        state.w135 = state.w6 & ~state.w135;
        state.w81 ^= state.w36;
        state.w81 &= state.w44;
        state.w81 ^= state.w123;
        state.w81 &= state.w6;
        // w123 = w28 ^ w52, w96 adds w36 and w164 adds w44, so w164 is the XOR of all four; it
        // joins w112 before w102 goes into w3.
        state.w123 = state.w28 ^ state.w52;
        state.w164 = state.w36 & ~state.w123;
        state.w164 ^= state.w117;
        state.w96 ^= state.w164;
        state.w81 ^= state.w96;
        state.w96 = state.w123 ^ state.w36;
        state.w164 = state.w96 ^ state.w44;
        state.w112 ^= state.w164;
        state.w102 ^= state.w112;
        state.w3 ^= state.w102;
        // With w3 updated, w106 is cleared where w3 is set, and w102 takes w3 & w33, since its
        // previous content is already in w3.
        state.w106 &= ~state.w3;
        state.w102 = state.w3 & state.w33;
        state.w129 ^= state.w123;
        state.w159 ^= state.w129;
        state.w135 ^= state.w159;
        state.w118 ^= state.w135;
        state.w5 ^= state.w118;
        // The w5 and w51 products are w118 = w5 ^ w51, w135 = w5 | w51, w159 and w129 both w5 &
        // ~w51, w112 = w5 & w51 and w164 = w51 & ~w5; the w43 stage reads each of them.
        state.w118 = state.w5 ^ state.w51;
        state.w135 = state.w5 | state.w51;
        state.w159 = state.w135 & ~state.w51;
        state.w129 = state.w5 & ~state.w51;
        state.w112 = state.w51 & state.w5;
        state.w164 = state.w51 & ~state.w112;
        // w117 is built twice from w36, w123, w75 and w92, masked by w6 or w44; the first result
        // goes into w23, which then clears bits of w79, and the second passes through w120 and
        // w152 into w17.
        state.w117 = state.w36 & state.w123;
        state.w117 ^= state.w75;
        state.w92 ^= state.w117;
        state.w117 = state.w6 & state.w92;
        state.w117 ^= state.w92;
        state.w117 |= state.w60;
        state.w117 ^= state.w81;
        state.w23 ^= state.w117;
        state.w79 &= ~state.w23;
        state.w117 = state.w36 & ~state.w123;
        state.w117 ^= state.w123;
        state.w117 |= state.w44;
        state.w117 ^= state.w96;
        state.w120 ^= state.w117;
        state.w152 ^= state.w120;
        state.w17 ^= state.w152;
        // The w37 pattern is applied to w127 and w125, and w125 goes into w4; most of the
        // following registers are AND, OR or AND-NOT products of w4 with w26, w42 and w58.
        state.w127 = state.w37 & ~state.w127;
        state.w127 ^= state.w82;
        state.w125 ^= state.w127;
        state.w4 ^= state.w125;
        state.w149 |= state.w4;
        state.w149 ^= state.w153;
        state.w149 = state.w12 & ~state.w149;
        // w125 = w4 & ~w153 equals w4 & ~w26 and is XORed into w73 before being changed to w125 ^
        // w42, so w73 receives the unmixed value.
        state.w153 = state.w26 & state.w4;
        state.w125 = state.w4 & ~state.w153;
        state.w127 = state.w42 | state.w125;
        state.w127 ^= state.w153;
        state.w82 = state.w58 | state.w127;
        state.w152 = state.w58 | state.w125;
        state.w73 ^= state.w125;
        state.w125 ^= state.w42;
        // w120 is set to w42 | w153 twice: the first copy finishes w99, and the second becomes
        // ((w42 | w153) ^ w153) | w58, where the XOR leaves w42 & ~w153.
        state.w120 = state.w42 | state.w153;
        state.w120 ^= state.w4;
        state.w99 ^= state.w153;
        state.w99 |= state.w58;
        state.w99 ^= state.w120;
        state.w120 = state.w42 | state.w153;
        state.w120 ^= state.w153;
        state.w120 |= state.w58;
        state.w117 = state.w42 | state.w153;
        state.w96 = state.w101 & state.w4;
        state.w96 ^= state.w158;
        state.w96 = state.w12 & ~state.w96;
        state.w123 = state.w4 & ~state.w42;
        state.w81 = state.w58 | state.w123;
        state.w81 ^= state.w125;
        // w101, w158, w103, w134, w98 and w100 each fold their current value with w4 and then with
        // one more register; w12 masks several of the results, and w58 decides how they reach w63,
        // w53, w35 and w49.
        state.w101 &= ~state.w4;
        state.w101 ^= state.w137;
        state.w149 ^= state.w101;
        state.w158 |= state.w4;
        state.w158 ^= state.w116;
        state.w116 = state.w26 & ~state.w4;
        state.w103 |= state.w4;
        state.w103 ^= state.w146;
        state.w96 ^= state.w103;
        state.w134 &= state.w4;
        state.w134 ^= state.w137;
        // w137 = w26 ^ w4; w101 becomes (w42 | w137) ^ (w26 & ~w4) and goes into w72 before being
        // reset.
        state.w137 = state.w26 ^ state.w4;
        state.w117 ^= state.w137;
        state.w117 &= ~state.w58;
        state.w103 = state.w137 & ~state.w42;
        state.w101 = state.w42 | state.w137;
        state.w101 ^= state.w116;
        state.w72 ^= state.w101;
        state.w101 = state.w137 & ~state.w42;
        state.w101 ^= state.w26;
        state.w98 &= ~state.w4;
        state.w98 ^= state.w146;
        state.w98 &= state.w12;
        state.w98 ^= state.w158;
        state.w158 = state.w58 & ~state.w98;
        state.w158 ^= state.w149;
        state.w63 ^= state.w158;
        state.w98 &= ~state.w58;
        state.w98 ^= state.w149;
        state.w53 ^= state.w98;
        // w98 and w149 both hold w53 | w29, w158 = (w53 | w29) ^ w29 equals w53 & ~w29, and w146
        // is their XOR.
        state.w98 = state.w53 | state.w29;
        state.w149 = state.w53 | state.w29;
        state.w158 = state.w53 | state.w29;
        state.w158 ^= state.w29;
        state.w146 = state.w29 ^ state.w53;
        state.w100 &= ~state.w4;
        state.w100 ^= state.w162;
        state.w100 &= state.w12;
        state.w100 ^= state.w134;
        state.w134 = state.w58 | state.w100;
        state.w134 ^= state.w96;
        state.w35 ^= state.w134;
        // From the new w35 and w3: w162 = w3 & ~(w3 & ~w35) equals w3 & w35, like w116; w92 = w3 |
        // (w35 & ~w3) equals w3 | w35, like w163; w75 and w108 are w125 & w11, and w87 and w126
        // are w11 & ~w163.
        state.w134 = state.w3 & ~state.w35;
        state.w162 = state.w3 & ~state.w134;
        state.w116 = state.w35 & state.w3;
        state.w125 = state.w35 & ~state.w3;
        state.w92 = state.w3 | state.w125;
        state.w75 = state.w125 & state.w11;
        state.w108 = state.w125 & state.w11;
        state.w91 = state.w35 ^ state.w3;
        state.w163 = state.w35 | state.w3;
        state.w87 = state.w11 & ~state.w163;
        state.w126 = state.w11 & ~state.w163;
        state.w161 = state.w163 & state.w11;
        state.w100 &= state.w58;
        state.w100 ^= state.w96;
        state.w49 ^= state.w100;
        // w100 is scratch for successive values passed into w120, w117 (through w155) and w82, and
        // only its last value is kept; w155 = (w100 & ~w42) ^ w100 reduces to w100 & w42.
        state.w100 = state.w4 & ~state.w42;
        state.w100 ^= state.w137;
        state.w120 ^= state.w100;
        state.w100 = state.w4 & ~state.w26;
        state.w96 = state.w100 & ~state.w42;
        state.w96 ^= state.w153;
        state.w155 = state.w100 & ~state.w42;
        state.w155 ^= state.w100;
        state.w117 ^= state.w155;
        state.w100 = state.w100 & ~state.w42;
        state.w100 ^= state.w137;
        state.w82 ^= state.w100;
        state.w100 = state.w4 & ~state.w42;
        state.w100 ^= state.w153;
        state.w100 &= ~state.w58;
        // w153 becomes w4 | w26 only after the XOR that needed its old value, so w123 = (w42 |
        // w153) ^ w153 equals w42 & ~(w4 | w26).
        state.w153 = state.w4 | state.w26;
        state.w100 ^= state.w153;
        state.w137 = state.w153 & ~state.w42;
        state.w137 ^= state.w153;
        state.w137 &= state.w58;
        state.w137 ^= state.w123;
        state.w123 = state.w42 | state.w153;
        state.w123 ^= state.w153;
        state.w155 = state.w58 | state.w123;
        state.w155 ^= state.w127;
        state.w152 ^= state.w123;
        state.w127 = state.w123 & state.w58;
        // w132 = w153 & ~w4 reduces to w26 & ~w4 because w153 is w4 | w26; it goes into w85 and
        // w127 before becoming (w58 | w132) ^ w123.
        state.w132 = state.w153 & ~state.w4;
        state.w85 ^= state.w132;
        state.w127 ^= state.w132;
        state.w132 = state.w58 | state.w132;
        state.w132 ^= state.w123;
        state.w103 ^= state.w153;
        state.w103 |= state.w58;
        state.w103 ^= state.w73;
        // w93 is another w37-masked value that passes through w74 into w2; w2, w24, w40 and w32
        // then generate the next family, with w32 most often the last mask.
        state.w93 = state.w37 & ~state.w93;
        state.w93 ^= state.w88;
        state.w74 ^= state.w93;
        state.w2 ^= state.w74;
        // (w26 & ~w2) ^ w2 equals w26 | w2. Example: w26 = 0110, w2 = 0011 gives 0100, XOR 0011
        // gives 0111.
        state.w74 = state.w26 & ~state.w2;
        state.w74 ^= state.w2;
        state.w93 = state.w2 & ~state.w40;
        state.w88 = state.w2 ^ state.w40;
        // w73 first holds w2 & ~w24 for w153 and w122, then becomes w2 & ~w10; w122 needs the
        // first value, so the order is fixed.
        state.w73 = state.w2 & ~state.w24;
        state.w153 = state.w73 & ~state.w40;
        state.w122 ^= state.w73;
        state.w122 = state.w32 & ~state.w122;
        state.w73 = state.w2 & ~state.w10;
        state.w123 = state.w40 | state.w2;
        // w138 = w24 & w2 is read by several registers before being reset to w2 & ~w40; w150 = w2
        // & ~w138 equals w2 & ~w24.
        state.w138 = state.w24 & state.w2;
        state.w89 = state.w138 & ~state.w40;
        state.w153 ^= state.w138;
        state.w153 |= state.w32;
        state.w123 ^= state.w138;
        state.w123 ^= state.w32;
        state.w150 = state.w2 & ~state.w138;
        state.w111 = state.w40 | state.w150;
        state.w110 = state.w111 & ~state.w32;
        state.w111 |= state.w32;
        state.w93 ^= state.w150;
        state.w107 = state.w138 & ~state.w32;
        state.w78 = state.w2 & ~state.w32;
        state.w114 = state.w24 & ~state.w2;
        state.w115 = state.w114 & ~state.w40;
        state.w131 = state.w114 & ~state.w40;
        state.w131 ^= state.w2;
        state.w131 &= state.w32;
        state.w131 ^= state.w150;
        state.w95 ^= state.w114;
        state.w95 &= ~state.w32;
        // w114 = w24 | w2 is read twice by w115, widened to w40 | w24 | w2 for w122 and w107, and
        // then ORed with w32.
        state.w114 = state.w24 | state.w2;
        state.w115 ^= state.w114;
        state.w78 ^= state.w115;
        state.w115 = state.w40 | state.w114;
        state.w115 ^= state.w138;
        state.w115 |= state.w32;
        state.w115 ^= state.w114;
        state.w114 = state.w40 | state.w114;
        state.w122 ^= state.w114;
        state.w107 ^= state.w114;
        state.w114 |= state.w32;
        state.w138 = state.w2 & ~state.w40;
        state.w69 = state.w138 & ~state.w32;
        state.w69 ^= state.w88;
        // w88 = w24 ^ w2 feeds w70, w145, w13, w67 and w89, then is XORed with w40 into w110; w13
        // had already been XORed into w114 before its reset.
        state.w88 = state.w24 ^ state.w2;
        state.w70 = state.w40 | state.w88;
        state.w70 |= state.w32;
        state.w145 = state.w40 | state.w88;
        state.w145 ^= state.w2;
        state.w70 ^= state.w145;
        state.w13 ^= state.w88;
        state.w114 ^= state.w13;
        state.w13 = state.w88 & ~state.w40;
        state.w13 &= state.w32;
        state.w13 ^= state.w138;
        state.w67 ^= state.w88;
        state.w95 ^= state.w67;
        state.w89 ^= state.w88;
        state.w153 ^= state.w89;
        state.w88 ^= state.w40;
        state.w110 ^= state.w88;
        // w113 is masked with AND-NOT w37, replaces w130 with (w113 & ~w130) ^ w140, and the new
        // w130 reaches w34 through w59.
        state.w113 &= ~state.w37;
        state.w113 ^= state.w133;
        state.w130 = state.w113 & ~state.w130;
        state.w130 ^= state.w140;
        state.w140 = state.w59 & state.w130;
        state.w140 ^= state.w18;
        state.w34 ^= state.w140;
        // With w34 updated, w103, w132, w152 and w101 are finished by OR or AND-NOT with w34,
        // several then masked by w50; w152 ends in w47 and w101 in w21.
        state.w103 |= state.w34;
        state.w103 ^= state.w85;
        state.w132 &= ~state.w34;
        state.w132 ^= state.w127;
        state.w132 = state.w50 & ~state.w132;
        // This stretch mixes w26, w2, w34 and w10 into products masked by w86 and sometimes w105;
        // w88, w89 and w133 all start as w26 & ~(w34 & ~w2), since w140 & ~w2 with w140 = w34 | w2
        // is w34 & ~w2.
        state.w127 = state.w26 & state.w34;
        state.w85 = state.w127 & ~state.w10;
        state.w140 = state.w34 | state.w2;
        state.w113 = state.w140 | state.w10;
        state.w133 = state.w140 & ~state.w2;
        state.w88 = state.w26 & ~state.w133;
        state.w89 = state.w26 & ~state.w133;
        state.w133 = state.w26 & ~state.w133;
        state.w133 ^= state.w2;
        state.w133 &= ~state.w10;
        state.w67 = state.w26 & ~state.w140;
        state.w67 |= state.w10;
        state.w138 = state.w2 & state.w34;
        state.w89 ^= state.w138;
        state.w145 = state.w89 & ~state.w10;
        state.w157 = state.w2 & ~state.w138;
        state.w71 = state.w26 & state.w138;
        state.w71 ^= state.w138;
        state.w113 ^= state.w71;
        state.w152 &= ~state.w34;
        state.w152 ^= state.w81;
        state.w152 = state.w50 & ~state.w152;
        state.w152 ^= state.w103;
        state.w47 = state.w152 ^ state.w47;
        state.w152 = state.w47 & state.w65;
        state.w101 &= ~state.w34;
        state.w101 ^= state.w137;
        state.w101 = state.w50 & ~state.w101;
        state.w137 = state.w34 & ~state.w2;
        state.w103 = state.w26 & state.w137;
        state.w103 ^= state.w138;
        state.w85 ^= state.w103;
        state.w85 = state.w86 & state.w85;
        state.w85 ^= state.w113;
        state.w85 &= ~state.w105;
        state.w103 = state.w86 & state.w103;
        state.w113 = state.w26 & state.w137;
        state.w113 ^= state.w140;
        state.w113 |= state.w10;
        state.w113 ^= state.w74;
        state.w113 = state.w86 & ~state.w113;
        // w96 is ORed with w34, XORed with w120 and goes with w101 into w21; w101 is then reused
        // for w5 ^ w21, stored masked by w29 in both w96 and w101.
        state.w96 = state.w34 | state.w96;
        state.w96 ^= state.w120;
        state.w101 ^= state.w96;
        state.w21 ^= state.w101;
        state.w101 = state.w5 ^ state.w21;
        state.w96 = state.w29 & ~state.w101;
        state.w101 = state.w29 & ~state.w101;
        // (w21 & ~w5) ^ w5 equals w21 | w5.
        state.w120 = state.w21 & ~state.w5;
        state.w120 ^= state.w5;
        state.w74 = state.w26 & ~state.w34;
        state.w74 ^= state.w138;
        state.w145 ^= state.w74;
        state.w145 = state.w86 & ~state.w145;
        state.w74 = state.w26 & ~state.w34;
        state.w74 ^= state.w2;
        state.w74 &= ~state.w10;
        state.w74 ^= state.w89;
        state.w74 = state.w86 & state.w74;
        // w89 is reset to w2 & ~w34, later to w34 ^ w2, and each reset comes only after the
        // previous value has been read.
        state.w89 = state.w2 & ~state.w34;
        state.w138 = state.w26 & state.w89;
        state.w138 ^= state.w34;
        state.w138 |= state.w10;
        state.w140 = state.w89 ^ state.w26;
        state.w81 = state.w10 & state.w140;
        state.w81 ^= state.w127;
        state.w81 = state.w86 & state.w81;
        state.w127 = state.w140 & ~state.w10;
        state.w73 ^= state.w140;
        state.w74 ^= state.w73;
        state.w74 &= ~state.w105;
        state.w89 = state.w26 & state.w89;
        state.w138 ^= state.w89;
        state.w138 = state.w86 & state.w138;
        state.w89 = state.w34 ^ state.w2;
        state.w73 = state.w26 & ~state.w89;
        state.w73 ^= state.w137;
        state.w73 = state.w10 & state.w73;
        state.w73 ^= state.w71;
        state.w73 = state.w86 & ~state.w73;
        state.w127 ^= state.w89;
        state.w81 ^= state.w127;
        state.w81 |= state.w105;
        state.w127 = state.w89 ^ state.w10;
        state.w145 ^= state.w127;
        state.w74 ^= state.w145;
        // w39 takes w74, which collects the w86- and w105-masked parts; reads near the method's
        // start saw the old w39, and every read below sees this one.
        state.w39 = state.w74 ^ state.w39;
        // This stretch combines the new w39 with w31, w47, w61, w65, w55 and the w31 and w55
        // products, masking the results by w47, w63 or w23.
        state.w74 = state.w39 | state.w31;
        state.w74 &= ~state.w47;
        state.w145 = state.w31 & ~state.w39;
        state.w152 ^= state.w145;
        state.w152 = state.w63 & ~state.w152;
        state.w145 = state.w39 | state.w31;
        state.w145 ^= state.w65;
        state.w127 = state.w145 & state.w47;
        state.w145 &= state.w47;
        state.w71 = state.w39 | state.w31;
        state.w71 ^= state.w151;
        state.w137 = state.w47 & ~state.w71;
        state.w136 = state.w39 | state.w136;
        state.w136 ^= state.w31;
        // (w61 & ~w39) ^ w61 reduces to w61 & w39, which w160 and w94 narrow with w31 and w23.
        state.w128 = state.w61 & ~state.w39;
        state.w128 ^= state.w61;
        state.w160 = state.w128 & ~state.w31;
        state.w94 = state.w128 & ~state.w23;
        state.w68 = state.w65 & ~state.w39;
        state.w68 ^= state.w97;
        state.w145 ^= state.w68;
        state.w145 = state.w63 & ~state.w145;
        // (w39 | w61) ^ w61 equals w39 & ~w61; w76 and w68 both take it ANDed with w31.
        state.w68 = state.w39 | state.w61;
        state.w68 ^= state.w61;
        state.w76 = state.w68 & state.w31;
        state.w68 &= state.w31;
        state.w64 = state.w39 | state.w141;
        state.w80 = state.w47 | state.w64;
        state.w80 ^= state.w71;
        state.w152 ^= state.w80;
        state.w127 ^= state.w64;
        state.w127 = state.w63 & ~state.w127;
        // w141 is still w55 & ~w31; ORing in w39 and XORing w65 (w31 | w55) gives the part added
        // to w137, while w64 is rebuilt from w31 & ~w39 and masked by w63.
        state.w141 = state.w39 | state.w141;
        state.w141 ^= state.w65;
        state.w137 ^= state.w141;
        state.w64 = state.w31 & ~state.w39;
        state.w64 ^= state.w142;
        state.w64 &= ~state.w47;
        state.w64 ^= state.w141;
        state.w64 &= state.w63;
        state.w80 = state.w77 & ~state.w39;
        state.w80 ^= state.w55;
        state.w74 ^= state.w80;
        state.w145 ^= state.w74;
        state.w74 = state.w77 & ~state.w39;
        state.w71 = state.w39 | state.w61;
        state.w71 = state.w31 & ~state.w71;
        state.w71 = state.w23 | state.w71;
        state.w124 = state.w39 | state.w65;
        // w56 is set twice from w39 | w97: first masked by w47 and combined with w124 into w64,
        // then (w39 | w97) ^ w97, that is w39 & ~w97, which feeds w65 and w124.
        state.w56 = state.w39 | state.w97;
        state.w56 ^= state.w151;
        state.w56 = state.w47 & ~state.w56;
        state.w56 = state.w124 ^ state.w56;
        state.w64 ^= state.w56;
        state.w65 ^= state.w39;
        state.w65 &= state.w47;
        state.w56 = state.w39 | state.w97;
        state.w56 ^= state.w97;
        state.w65 ^= state.w56;
        state.w65 &= state.w63;
        state.w124 = state.w56 & ~state.w47;
        state.w124 ^= state.w141;
        state.w127 ^= state.w124;
        state.w77 &= ~state.w39;
        state.w77 ^= state.w151;
        state.w151 = state.w47 & ~state.w77;
        state.w151 ^= state.w136;
        state.w136 = state.w39 | state.w55;
        state.w136 = state.w47 & ~state.w136;
        state.w136 ^= state.w80;
        state.w65 ^= state.w136;
        state.w136 = state.w39 | state.w61;
        state.w80 = state.w47 & ~state.w39;
        state.w80 ^= state.w74;
        state.w80 = state.w63 & ~state.w80;
        state.w80 ^= state.w151;
        // w151 is reset to w61 ^ w39 after its previous value went into w80, and w160 and w142
        // read the new value.
        state.w151 = state.w61 ^ state.w39;
        state.w160 ^= state.w151;
        state.w160 |= state.w23;
        state.w97 ^= state.w39;
        state.w97 &= state.w47;
        state.w97 ^= state.w56;
        state.w97 = state.w63 & ~state.w97;
        state.w97 ^= state.w137;
        // w137 is rebuilt from w142 ^ w39, masked by w47, XORed with w77, ANDed with w63 and
        // joined with a w142 value built from w31 and w47.
        state.w137 = state.w142 ^ state.w39;
        state.w137 = state.w47 & ~state.w137;
        state.w137 ^= state.w77;
        state.w137 = state.w63 & state.w137;
        state.w142 &= ~state.w39;
        state.w142 = state.w31 ^ state.w142;
        state.w142 = state.w47 & ~state.w142;
        state.w137 = state.w142 ^ state.w137;
        state.w142 = state.w61 & ~state.w39;
        state.w142 = state.w31 | state.w142;
        state.w142 = state.w151 ^ state.w142;
        state.w142 |= state.w23;
        // w88 and w67 continue the w26, w2, w34, w10 family; w67 feeds w113, is rebuilt from w140
        // and w10 & w89, and reaches w43 through w138 and w81.
        state.w88 = state.w89 ^ state.w88;
        state.w67 = state.w88 ^ state.w67;
        state.w113 ^= state.w67;
        state.w67 = state.w10 & state.w89;
        state.w67 = state.w140 ^ state.w67;
        state.w138 = state.w67 ^ state.w138;
        state.w81 = state.w138 ^ state.w81;
        state.w43 = state.w81 ^ state.w43;
        // Once w43 is updated, the w5 and w51 products are combined with it, mostly as x & ~w43 or
        // w43 | x, masked by w121, w35 and w27, and collected into w46, w6 and w20.
        state.w81 = state.w135 & ~state.w43;
        state.w138 = state.w135 & ~state.w43;
        state.w138 = state.w159 ^ state.w138;
        state.w67 = state.w121 & state.w138;
        state.w140 = state.w112 & ~state.w43;
        state.w140 = state.w121 & state.w140;
        // w88 = w35 & ~(w164 ^ (w129 & ~w43)), where w129 is w5 & ~w51 and w164 is w51 & ~w5.
        state.w88 = state.w129 & ~state.w43;
        state.w88 = state.w164 ^ state.w88;
        state.w88 = state.w35 & ~state.w88;
        state.w77 = state.w43 | state.w5;
        state.w77 = state.w51 ^ state.w77;
        state.w77 = state.w121 & state.w77;
        state.w56 = state.w5 & ~state.w43;
        state.w56 = state.w51 ^ state.w56;
        state.w74 = state.w5 & ~state.w43;
        state.w74 = state.w135 ^ state.w74;
        state.w74 = state.w121 & state.w74;
        state.w124 = state.w5 & ~state.w43;
        state.w124 = state.w159 ^ state.w124;
        state.w74 = state.w124 ^ state.w74;
        state.w74 = state.w35 & ~state.w74;
        state.w124 = state.w43 | state.w112;
        state.w141 = state.w121 & ~state.w124;
        state.w104 = state.w129 ^ state.w43;
        state.w140 = state.w104 ^ state.w140;
        state.w104 = state.w135 & ~state.w43;
        state.w104 = state.w5 ^ state.w104;
        state.w104 |= state.w121;
        state.w104 = state.w56 ^ state.w104;
        state.w139 = state.w118 ^ state.w43;
        state.w139 = state.w121 & state.w139;
        state.w139 ^= state.w81;
        state.w139 = state.w35 & ~state.w139;
        state.w139 ^= state.w104;
        state.w104 = state.w43 | state.w118;
        state.w104 = state.w121 & state.w104;
        state.w104 = state.w138 ^ state.w104;
        state.w88 = state.w104 ^ state.w88;
        state.w104 = state.w5 & ~state.w43;
        state.w104 ^= state.w118;
        state.w104 = state.w121 & ~state.w104;
        // w129 is narrowed by w43 and XORed with w135, which still holds w5 | w51, before w135 is
        // reset to w43 | w5.
        state.w129 &= ~state.w43;
        state.w129 = state.w135 ^ state.w129;
        state.w135 = state.w43 | state.w5;
        state.w135 = state.w112 ^ state.w135;
        state.w135 |= state.w121;
        state.w135 = state.w124 ^ state.w135;
        state.w135 = state.w35 & state.w135;
        state.w135 = state.w140 ^ state.w135;
        state.w135 = state.w27 & ~state.w135;
        state.w159 = state.w43 | state.w159;
        state.w159 = state.w112 ^ state.w159;
        state.w67 = state.w159 ^ state.w67;
        // w159 = w164 ^ w43 feeds w140 (ANDed with w121) and w56 (XORed with w121) before being
        // masked and collected into w46.
        state.w159 = state.w164 ^ state.w43;
        state.w140 = state.w121 & state.w159;
        state.w140 = state.w56 ^ state.w140;
        state.w56 = state.w159 ^ state.w121;
        state.w74 = state.w56 ^ state.w74;
        state.w135 = state.w74 ^ state.w135;
        state.w135 = state.w135 ^ state.w86;
        state.w159 = state.w121 & ~state.w159;
        state.w159 = state.w129 ^ state.w159;
        state.w159 = state.w35 & state.w159;
        state.w159 = state.w164 ^ state.w159;
        state.w159 = state.w27 & ~state.w159;
        // (w5 & ~w43) ^ w5 reduces to w5 & w43; w5 = 1100 and w43 = 1010 give 0100 ^ 1100 = 1000.
        state.w164 = state.w5 & ~state.w43;
        state.w164 = state.w5 ^ state.w164;
        state.w104 = state.w164 ^ state.w104;
        state.w104 = state.w35 & ~state.w104;
        state.w104 = state.w67 ^ state.w104;
        state.w159 = state.w104 ^ state.w159;
        state.w46 = state.w159 ^ state.w46;
        state.w159 = state.w43 | state.w51;
        state.w159 = state.w112 ^ state.w159;
        state.w77 = state.w159 ^ state.w77;
        state.w77 = state.w35 & ~state.w77;
        state.w77 = state.w140 ^ state.w77;
        state.w77 = state.w77 & state.w27;
        state.w77 = state.w139 ^ state.w77;
        state.w6 = state.w77 ^ state.w6;
        // w77 is reset to w43 | w5 only after its previous value went into w6, and w141 becomes
        // (w43 | w5) ^ (w121 & ~(w43 | w112)) on its way to w20.
        state.w77 = state.w43 | state.w5;
        state.w141 = state.w77 ^ state.w141;
        state.w118 = state.w118 & ~state.w43;
        state.w118 = state.w35 & state.w118;
        state.w118 ^= state.w141;
        state.w118 = state.w27 & state.w118;
        state.w118 = state.w88 ^ state.w118;
        state.w20 = state.w118 ^ state.w20;
        // w89, still w34 ^ w2, is ANDed with w26, XORed with w157, joined with w103, ORed with
        // w105 and finished with w113 into w45.
        state.w89 = state.w26 & state.w89;
        state.w89 = state.w157 ^ state.w89;
        state.w103 = state.w89 ^ state.w103;
        state.w103 = state.w105 | state.w103;
        state.w103 = state.w113 ^ state.w103;
        state.w45 = state.w103 ^ state.w45;
        // The final products of the new w45 with w29 and w53 are w103 = w45 | w29, w113 = w29 ^
        // (w53 | w45 | w29), w89 = (w53 | w45) ^ w45, which is w53 & ~w45, and w157 = w45 & ~w53.
        state.w103 = state.w45 | state.w29;
        state.w113 = state.w53 | state.w103;
        state.w113 = state.w29 ^ state.w113;
        state.w89 = state.w53 | state.w45;
        state.w89 = state.w45 ^ state.w89;
        state.w157 = state.w45 & ~state.w53;
    }
}
