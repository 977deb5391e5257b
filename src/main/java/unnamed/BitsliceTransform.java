/*
 * Runs a fixed, branch-free network of AND, OR, XOR and NOT steps over the fields of a CipherState
 * object that the caller hands to the constructor. The transform keeps only a reference to that
 * object, so the caller and any other holder of it see each field update. processBlock reads its
 * inputs from those fields and writes its results back into them in one straight-line sequence,
 * reusing many fields as scratch between their meaningful values. Because every operator is
 * bitwise, each bit position of the fields is computed on its own, with no carries or shifts
 * between positions. Later calls start from the values earlier calls left behind, so the number
 * and order of calls change the outcome.
 */
package unnamed;

/**
 * Implements BlockTransform by working only on the referenced register object and keeping no state
 * of its own beyond that reference, so two instances built on the same CipherState act on the same
 * fields.
 */
final class BitsliceTransform implements BlockTransform {
    /**
     * Assigned once in the constructor and never reassigned; processBlock changes the fields of
     * the object it points to, not this reference.
     */
    private final CipherState state;

    /**
     * Stores the given object as is, with no copy and no check; a null reference here only shows
     * up at the first processBlock call, which throws NullPointerException on its first field
     * read.
     */
    BitsliceTransform(CipherState state) {
        this.state = state;
    }

    // Boolean network over the shared register state; the byte arrays are not touched here.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // No field is cached in a local, so every step reads the value the step before it wrote;
        // moving, merging or reordering steps changes results whenever a field is overwritten
        // between two of its reads.
        CipherState registers = state;
        // rb is overwritten before it is read, so its value on entry is discarded; fields read
        // before their first write in this method, such as rbJ, rQ and rbu, carry values in from
        // the previous call.
        registers.rb = registers.rA & registers.rao;
        registers.rb = registers.rbJ ^ registers.rb;
        registers.rb = registers.rb | registers.rQ;
        // AND-NOT clears bits: a bit of rb survives only where rbu is 0, for example rb=1100 and
        // rbu=1010 give 0100.
        registers.rb = registers.rb & ~registers.rbu;
        registers.rcv = registers.rA & ~registers.re;
        registers.rcv = registers.rY ^ registers.rcv;
        // Recurring folding pattern: a term is built in a scratch field and then XORed into a
        // longer-lived field such as rbO; since x ^ t ^ t = x, folding the same term in twice
        // would cancel it.
        registers.rbO = registers.rcv ^ registers.rbO;
        registers.rb = registers.rbO ^ registers.rb;
        // Uses the complement of rcz's own incoming value: a bit is set only where rA is 1 and the
        // old rcz is 0, for example rA=1010 and rcz=0110 give 1000.
        registers.rcz = registers.rA & ~registers.rcz;
        registers.rcz = registers.rcC ^ registers.rcz;
        // rbI is folded into rcs on the next line and then reused as a scratch value straight
        // after, so that fold must stay ahead of the reassignment.
        registers.rbI = registers.rcz ^ registers.rbI;
        registers.rcs = registers.rbI ^ registers.rcs;
        // rA & ~re is computed a second time because rcv, which took it earlier, already had rY
        // XORed in and was then folded into rbO.
        registers.rbI = registers.rA & ~registers.re;
        registers.rbI = registers.rao ^ registers.rbI;
        registers.raW = registers.rbI ^ registers.raW;
        registers.rbS = registers.raW ^ registers.rbS;
        registers.raW = registers.rA & ~registers.rY;
        registers.rS = registers.raW ^ registers.rS;
        registers.ram = registers.rS ^ registers.ram;
        registers.rbJ = registers.rA & registers.rbJ;
        registers.rbJ = registers.rcy ^ registers.rbJ;
        registers.rcm = registers.rbJ ^ registers.rcm;
        // rbJ carries on from its folded value instead of restarting, so this step ANDs rQ with
        // rcy XOR (rA AND the incoming rbJ).
        registers.rbJ = registers.rQ & registers.rbJ;
        registers.rbJ = registers.rat ^ registers.rbJ;
        // rcE absorbs rA first and is then inverted inside the mask, so the result bit is 1 only
        // where rQ is 1 and the incoming rcE equals rA.
        registers.rcE = registers.rcE ^ registers.rA;
        registers.rcE = registers.rQ & ~registers.rcE;
        registers.rcE = registers.rbx ^ registers.rcE;
        registers.rcE = registers.rbu | registers.rcE;
        registers.rcE = registers.rcm ^ registers.rcE;
        registers.rby = registers.rbs ^ registers.rby;
        registers.raX = registers.rby ^ registers.raX;
        registers.raE = registers.raX ^ registers.raE;
        // After this XOR chain, rf equals its old value XOR the incoming rbs, rby, raX and raE,
        // since each step passes the growing sum along to the next.
        registers.rf = registers.raE ^ registers.rf;
        registers.raE = registers.rv | registers.rf;
        registers.raX = registers.rL | registers.raE;
        // (rv | rf) & ~rv reduces to rf & ~rv: wherever rv is 1 the bit is 0, and wherever rv is 0
        // it is rf.
        registers.rby = registers.raE & ~registers.rv;
        registers.raE = registers.raE & ~registers.rL;
        // raE ends as rf XOR ((rv | rf) AND NOT rL); with rf=0, rv=1 and rL=0 the inner term is 1
        // so raE is 1, while rL=1 would make it 0.
        registers.raE = registers.rf ^ registers.raE;
        registers.rbs = registers.rf & registers.rv;
        registers.rcm = registers.rL | registers.rbs;
        registers.rcm = registers.rby ^ registers.rcm;
        registers.rcj = registers.rcm ^ registers.rcj;
        // (rL | rbs) ^ rbs reduces to rL & ~rbs, because XOR with rbs clears exactly the bits that
        // rbs itself had set.
        registers.rby = registers.rL | registers.rbs;
        registers.rby = registers.rbs ^ registers.rby;
        registers.rbx = registers.rbs & ~registers.rL;
        registers.rat = registers.rL | registers.rbs;
        // rat becomes rD AND (rL OR rbs); rbs still holds rf & rv here, so this uses the value
        // just computed above.
        registers.rat = registers.rD & registers.rat;
        registers.rcy = registers.rbs & ~registers.rL;
        // rbs ^ (rbs & ~rL) reduces to rbs & rL, so rcy ends as rD AND NOT (rbs AND rL).
        registers.rcy = registers.rbs ^ registers.rcy;
        registers.rcy = registers.rD & ~registers.rcy;
        // rbs is no longer needed as rf & rv and is recycled to hold rbY & ~rf, which the
        // following steps use.
        registers.rbs = registers.rbY & ~registers.rf;
        registers.rX = registers.rbs ^ registers.rX;
        registers.rX = registers.rbr | registers.rX;
        registers.rS = registers.rH & ~registers.rbs;
        // rbs ^ (rH & ~rbs) equals rbs | rH, because the two operands never have a 1 in the same
        // position; for example rbs=0011 and rH=0110 give 0111.
        registers.rS = registers.rbs ^ registers.rS;
        registers.rS = registers.rS & ~registers.rbr;
        // raW is set to rH & ~rbs here and again a few steps later, because the step in between
        // overwrites it while building rX.
        registers.raW = registers.rH & ~registers.rbs;
        registers.raW = registers.rf ^ registers.raW;
        registers.rX = registers.raW ^ registers.rX;
        registers.raW = registers.rH & ~registers.rbs;
        registers.rbI = registers.rf | registers.rbs;
        registers.rao = registers.rbI & ~registers.rbr;
        registers.rC = registers.rbI ^ registers.rC;
        registers.rcz = registers.rbI ^ registers.rH;
        registers.rbI = registers.rH & registers.rbI;
        registers.rbI = registers.rbs ^ registers.rbI;
        registers.rcC = registers.rbI & ~registers.rbr;
        registers.rbO = registers.rH & ~registers.rf;
        registers.rcv = registers.rbr | registers.rbO;
        registers.rcv = registers.rcz ^ registers.rcv;
        registers.rcv = registers.rZ | registers.rcv;
        // rcz now holds rf ^ rv and serves as a shared base for the raa, rck, raX and rby terms
        // that follow.
        registers.rcz = registers.rf ^ registers.rv;
        registers.raa = registers.rcz & ~registers.rL;
        registers.raa = registers.rf ^ registers.raa;
        registers.rck = registers.rD & ~registers.rcz;
        registers.rck = registers.raE ^ registers.rck;
        registers.rck = registers.raG & ~registers.rck;
        registers.raX = registers.rcz ^ registers.raX;
        registers.raX = registers.rD & ~registers.raX;
        registers.raX = registers.raa ^ registers.raX;
        // The mask rcz & ~rL is rebuilt because raa was overwritten with rf XOR that mask; this
        // time it is XORed with rv instead of rf.
        registers.raa = registers.rcz & ~registers.rL;
        registers.raa = registers.rv ^ registers.raa;
        // raE ends as rcj XOR (raG AND (rf XOR (rD AND NOT raa))), so wherever raG is 0 it simply
        // equals rcj.
        registers.raE = registers.rD & ~registers.raa;
        registers.raE = registers.rf ^ registers.raE;
        registers.raE = registers.raG & registers.raE;
        registers.raE = registers.rcj ^ registers.raE;
        registers.raa = registers.rD & ~registers.raa;
        registers.raa = registers.rby ^ registers.raa;
        registers.raa = registers.raG & ~registers.raa;
        registers.rby = registers.rD & ~registers.rcz;
        registers.rby = registers.rcm ^ registers.rby;
        registers.rby = registers.raG & registers.rby;
        registers.rby = registers.raX ^ registers.rby;
        // Both this step and the next read the same rby; raX must take rbr | rby before rby is
        // narrowed to rby & rbr.
        registers.raX = registers.rbr | registers.rby;
        registers.rby = registers.rby & registers.rbr;
        registers.rbx = registers.rcz ^ registers.rbx;
        registers.rcy = registers.rbx ^ registers.rcy;
        registers.rck = registers.rcy ^ registers.rck;
        // rcy and the later rck step both read rck as set just above, so the rcy steps must come
        // before rck is overwritten with rbr & rck.
        registers.rcy = registers.rbr | registers.rck;
        registers.rcy = registers.raE ^ registers.rcy;
        registers.rbe = registers.rcy ^ registers.rbe;
        // rbe first absorbs rcy, and then rcy is recycled to hold raP XOR the updated rbe.
        registers.rcy = registers.raP ^ registers.rbe;
        registers.rck = registers.rbr & registers.rck;
        registers.rck = registers.raE ^ registers.rck;
        registers.rci = registers.rck ^ registers.rci;
        registers.rbp = registers.rci & registers.rbp;
        registers.rbp = registers.rbB ^ registers.rbp;
        registers.rP = registers.rbp ^ registers.rP;
        // After rbp is folded into rP it is reset from rci and rM; these two are then combined by
        // XOR, AND and AND-NOT, with rbB and rag both receiving rM & rci and rg and rcr both
        // receiving rM & ~rci.
        registers.rbp = registers.rci ^ registers.rM;
        registers.rbB = registers.rM & registers.rci;
        registers.rg = registers.rci & ~registers.rg;
        registers.rg = registers.rcr ^ registers.rg;
        registers.raG = registers.rg ^ registers.raG;
        registers.rg = registers.rM & ~registers.rci;
        registers.rcr = registers.rM & ~registers.rci;
        registers.rag = registers.rci & ~registers.rag;
        registers.rag = registers.rcq ^ registers.rag;
        registers.rF = registers.rag ^ registers.rF;
        registers.rag = registers.rM & registers.rci;
        // raF ends as rcq XOR (raF AND NOT rci) XOR rbY, keeping only the incoming raF bits where
        // rci is 0.
        registers.raF = registers.raF & ~registers.rci;
        registers.raF = registers.rcq ^ registers.raF;
        registers.raF = registers.raF ^ registers.rbY;
        registers.rat = registers.rbx ^ registers.rat;
        registers.raa = registers.rat ^ registers.raa;
        registers.raX = registers.raa ^ registers.raX;
        registers.rI = registers.raX ^ registers.rI;
        registers.rbS = registers.rI & registers.rbS;
        registers.rbS = registers.raq ^ registers.rbS;
        registers.rcf = registers.rbS ^ registers.rcf;
        registers.rcs = registers.rI & registers.rcs;
        registers.rcs = registers.rcE ^ registers.rcs;
        registers.rh = registers.rcs ^ registers.rh;
        registers.ram = registers.rI & ~registers.ram;
        registers.ram = registers.raw ^ registers.ram;
        registers.rV = registers.ram ^ registers.rV;
        // Four fields receive the same rV & rF; each is later combined differently (raw with rF ^
        // rN, rcs with rF & ~rN, rcE with rN, ram with rN & ~rF), so they act as separate starting
        // copies.
        registers.ram = registers.rV & registers.rF;
        registers.raw = registers.rV & registers.rF;
        registers.rcs = registers.rV & registers.rF;
        registers.rcE = registers.rV & registers.rF;
        // rbJ still holds the value built near the top; it is inverted under rI, combined with rb,
        // folded into rv, and then overwritten with raG | rv using the updated rv.
        registers.rbJ = registers.rI & ~registers.rbJ;
        registers.rbJ = registers.rb ^ registers.rbJ;
        registers.rv = registers.rbJ ^ registers.rv;
        registers.rbJ = registers.raG | registers.rv;
        registers.rby = registers.raa ^ registers.rby;
        registers.rbT = registers.rby ^ registers.rbT;
        // From here the updated rbT is combined with a series of fields, and many results are
        // gated by rc: an OR forces the bit to 1 where rc is 1, an AND-NOT forces it to 0 there,
        // and an AND keeps it only there.
        registers.rbk = registers.rbk & registers.rbT;
        registers.rbk = registers.rcp ^ registers.rbk;
        registers.rai = registers.rai & registers.rbT;
        registers.rai = registers.raT ^ registers.rai;
        registers.rai = registers.rai & ~registers.rc;
        registers.rai = registers.rbk ^ registers.rai;
        registers.rbk = registers.rbT & ~registers.raD;
        registers.rbk = registers.rct ^ registers.rbk;
        registers.rbk = registers.rbk | registers.rc;
        registers.rct = registers.rbT & ~registers.rbM;
        registers.rct = registers.rt ^ registers.rct;
        registers.rct = registers.rct | registers.rc;
        registers.raQ = registers.rbT & ~registers.raQ;
        registers.raQ = registers.rbM ^ registers.raQ;
        registers.raQ = registers.rc & registers.raQ;
        registers.rae = registers.rae & registers.rbT;
        registers.rae = registers.rO ^ registers.rae;
        // rcp becomes raD XOR (rbT OR the incoming rcp) and is then XORed into both rbk and raQ.
        registers.rcp = registers.rbT | registers.rcp;
        registers.rcp = registers.raD ^ registers.rcp;
        registers.rbk = registers.rcp ^ registers.rbk;
        registers.raQ = registers.rcp ^ registers.raQ;
        registers.raY = registers.raY ^ registers.rbT;
        registers.rct = registers.raY ^ registers.rct;
        registers.rcl = registers.rbT & registers.rcl;
        registers.rcl = registers.raT ^ registers.rcl;
        registers.rcl = registers.rcl | registers.rc;
        registers.rcl = registers.rae ^ registers.rcl;
        // rae is overwritten only after its previous value has been folded into rcl, so these two
        // steps cannot swap.
        registers.rae = registers.rt & ~registers.rbT;
        registers.rae = registers.rc | registers.rae;
        registers.raT = registers.rbT & ~registers.raT;
        registers.raT = registers.raR ^ registers.raT;
        registers.rae = registers.raT ^ registers.rae;
        registers.raT = registers.rbT & ~registers.ry;
        registers.raT = registers.rau ^ registers.raT;
        registers.raT = registers.raT & ~registers.rc;
        // rt is read under the rbT mask and inside the rae step before it absorbs rbT here, so
        // those earlier reads see the incoming rt.
        registers.rt = registers.rt ^ registers.rbT;
        registers.raT = registers.rt ^ registers.raT;
        registers.rbG = registers.rbT & ~registers.rbG;
        registers.rbG = registers.rcc ^ registers.rbG;
        registers.rbG = registers.rc | registers.rbG;
        registers.rcB = registers.rbT & registers.rcB;
        registers.rcB = registers.rcD ^ registers.rcB;
        registers.rbG = registers.rcB ^ registers.rbG;
        // rcB and rcD both start from rH & ~rf; only rcD is developed further at once, while rcB
        // waits until raN is XORed into it much later.
        registers.rcB = registers.rH & ~registers.rf;
        registers.rcD = registers.rH & ~registers.rf;
        registers.rcD = registers.rbs ^ registers.rcD;
        registers.rcD = registers.rcD & ~registers.rbr;
        registers.rcc = registers.rbY | registers.rf;
        // rt, rau and rbs all receive rH & ~rcc, where rcc is rbY | rf.
        registers.rt = registers.rH & ~registers.rcc;
        registers.rau = registers.rH & ~registers.rcc;
        // rbs still holds rbY & ~rf from earlier, so rau becomes (rH & ~rcc) XOR (rbY & ~rf)
        // before rbs is recycled below.
        registers.rau = registers.rbs ^ registers.rau;
        registers.rbs = registers.rH & ~registers.rcc;
        // rcc ^ (rH & ~rcc) equals rcc | rH, since the two operands never share a 1, so rbs ends
        // as rbY | rf | rH.
        registers.rbs = registers.rcc ^ registers.rbs;
        // rcc is recycled to rbY & rf once the OR value is no longer needed.
        registers.rcc = registers.rbY & registers.rf;
        registers.raR = registers.rf & ~registers.rbY;
        registers.rcD = registers.raR ^ registers.rcD;
        registers.rcD = registers.rZ | registers.rcD;
        registers.rcD = registers.rX ^ registers.rcD;
        registers.rX = registers.rH & ~registers.raR;
        registers.rX = registers.raR ^ registers.rX;
        registers.rX = registers.rbr & ~registers.rX;
        registers.rX = registers.rbO ^ registers.rX;
        registers.rX = registers.rZ | registers.rX;
        // rf & ~(rf & ~rbY) reduces to rf & rbY, so rbO here equals the rcc of a few steps back.
        registers.rbO = registers.rf & ~registers.raR;
        registers.raY = registers.rbr | registers.rbO;
        registers.raN = registers.rbO ^ registers.raN;
        registers.rcv = registers.raN ^ registers.rcv;
        registers.raN = registers.rH & registers.raR;
        // raR ^ (rH & raR) reduces to raR & ~rH, which is rf & ~rbY & ~rH.
        registers.raN = registers.raR ^ registers.raN;
        registers.rcp = registers.raN & registers.rbr;
        registers.rcp = registers.rbO ^ registers.rcp;
        registers.rcp = registers.rZ | registers.rcp;
        registers.rao = registers.raN ^ registers.rao;
        registers.rao = registers.rZ | registers.rao;
        registers.rbO = registers.rbr | registers.raN;
        registers.rbO = registers.rbI ^ registers.rbO;
        registers.rcp = registers.rbO ^ registers.rcp;
        registers.raY = registers.raN ^ registers.raY;
        registers.raY = registers.raY & ~registers.rZ;
        registers.raN = registers.rbY ^ registers.rf;
        registers.raW = registers.raN ^ registers.raW;
        registers.raW = registers.raW & ~registers.rbr;
        registers.raW = registers.rbs ^ registers.raW;
        registers.raY = registers.raW ^ registers.raY;
        registers.raY = registers.rbt & ~registers.raY;
        registers.raY = registers.rcp ^ registers.raY;
        registers.rbF = registers.raY ^ registers.rbF;
        // After rbF absorbs raY, raY is recycled as rbb | (rA & rbF & ~rI), so a 1 in rbb forces
        // the bit whatever the other two are.
        registers.raY = registers.rA & registers.rbF;
        registers.raY = registers.raY & ~registers.rI;
        registers.raY = registers.rbb | registers.raY;
        registers.rcp = registers.rk ^ registers.rbF;
        registers.raW = registers.rA & registers.rcp;
        registers.rbs = registers.rcp ^ registers.rA;
        registers.rbO = registers.rk & ~registers.rbF;
        registers.rbI = registers.rA & registers.rbO;
        registers.rbI = registers.rk ^ registers.rbI;
        registers.raD = registers.rbI | registers.rI;
        registers.raD = registers.rk ^ registers.raD;
        registers.raD = registers.rbb | registers.raD;
        // rbM = rA & rbO is read by the rby and raa steps that follow, each through rI & ~rbM,
        // before rbM itself is narrowed by rI; narrowing it earlier would change both.
        registers.rbM = registers.rA & registers.rbO;
        registers.rby = registers.rI & ~registers.rbM;
        registers.rby = registers.rk ^ registers.rby;
        registers.raa = registers.rI & ~registers.rbM;
        registers.raa = registers.rcp ^ registers.raa;
        registers.rbM = registers.rI & registers.rbM;
        registers.rbM = registers.rA ^ registers.rbM;
        registers.rbM = registers.rbM & ~registers.rbb;
        registers.rbM = registers.raa ^ registers.rbM;
        registers.raa = registers.rA & ~registers.rbO;
        registers.raa = registers.rbF ^ registers.raa;
        registers.rb = registers.rA & ~registers.rbF;
        // rbF ^ (rA & ~rbF) equals rbF | rA, because the two operands share no set bits.
        registers.rb = registers.rbF ^ registers.rb;
        registers.rbS = registers.rb & ~registers.rI;
        registers.rbS = registers.rA ^ registers.rbS;
        registers.rbS = registers.rbb | registers.rbS;
        registers.rb = registers.rb & ~registers.rI;
        registers.rct = registers.rbF & ~registers.rct;
        registers.rct = registers.raQ ^ registers.rct;
        registers.rL = registers.rct ^ registers.rL;
        registers.rct = registers.rh ^ registers.rL;
        // rh and rL are split into combinations: rct their XOR, raQ their AND, raX is rL & ~rh and
        // rat their OR; raq = rL & ~(rh & rL) reduces to rL & ~rh, so raq and raX match, for
        // example rh=0110 and rL=0011 give 0001 for both.
        registers.raQ = registers.rh & registers.rL;
        registers.raq = registers.rL & ~registers.raQ;
        registers.raX = registers.rL & ~registers.rh;
        registers.rat = registers.rh | registers.rL;
        // (rh | rL) & ~rL reduces to rh & ~rL, the same bits rcq takes on the next line; for
        // example rh=0110 and rL=0011 give 0100.
        registers.rbx = registers.rat & ~registers.rL;
        registers.rcq = registers.rh & ~registers.rL;
        registers.rcl = registers.rbF & ~registers.rcl;
        registers.rcl = registers.rbk ^ registers.rcl;
        registers.raL = registers.rcl ^ registers.raL;
        // rcl becomes rI AND (rbO XOR (rA AND rbF AND rk)), with rbO still holding rk & ~rbF at
        // this point.
        registers.rcl = registers.rbF & registers.rk;
        registers.rcl = registers.rA & registers.rcl;
        registers.rcl = registers.rbO ^ registers.rcl;
        registers.rcl = registers.rI & registers.rcl;
        registers.rbk = registers.rk | registers.rbF;
        registers.rck = registers.rA & ~registers.rbk;
        registers.rck = registers.rbO ^ registers.rck;
        registers.rck = registers.rck & ~registers.rI;
        // rbO is overwritten only after the rck steps have read it, switching from rk & ~rbF to
        // (rk | rbF) ^ rA; the rcl step that follows uses the new value.
        registers.rbO = registers.rbk ^ registers.rA;
        registers.rcl = registers.rbO ^ registers.rcl;
        registers.raD = registers.rcl ^ registers.raD;
        registers.raW = registers.rbk ^ registers.raW;
        registers.raW = registers.raW | registers.rI;
        registers.raW = registers.rbI ^ registers.raW;
        registers.rai = registers.rbF & ~registers.rai;
        registers.rai = registers.rbG ^ registers.rai;
        registers.rap = registers.rai ^ registers.rap;
        registers.rai = registers.rA & ~registers.rbF;
        // Once rai has been folded into rap it is recycled as rI AND NOT (rA AND NOT rbF).
        registers.rai = registers.rI & ~registers.rai;
        registers.rbG = registers.rA & registers.rbF;
        registers.rbG = registers.rcp ^ registers.rbG;
        registers.rbG = registers.rbG | registers.rI;
        registers.rbG = registers.rk ^ registers.rbG;
        registers.rbG = registers.rbG & ~registers.rbb;
        registers.rbG = registers.raW ^ registers.rbG;
        // rc & ~rbG keeps a bit only where rc is 1 and the chain so far gives 0; where rc is 0 the
        // final rbG is just raD, so rc decides per bit whether the chain reaches rbE.
        registers.rbG = registers.rc & ~registers.rbG;
        registers.rbG = registers.raD ^ registers.rbG;
        registers.rbE = registers.rbG ^ registers.rbE;
        registers.raT = registers.rbF & ~registers.raT;
        registers.raT = registers.rae ^ registers.raT;
        registers.rp = registers.raT ^ registers.rp;
        registers.raT = registers.rbF & ~registers.rk;
        // raT was just set to rbF & ~rk, so rbF & ~raT reduces to rbF & rk.
        registers.rae = registers.rbF & ~registers.raT;
        registers.rae = registers.rI & ~registers.rae;
        registers.rae = registers.rbb | registers.rae;
        registers.rae = registers.rby ^ registers.rae;
        registers.rae = registers.rc & ~registers.rae;
        registers.rb = registers.raT ^ registers.rb;
        registers.rb = registers.rbb | registers.rb;
        registers.rb = registers.rck ^ registers.rb;
        registers.rb = registers.rc & registers.rb;
        registers.rb = registers.rbM ^ registers.rb;
        registers.rN = registers.rb ^ registers.rN;
        // The updated rN now drives a block with rV, rF, raL and rh; rb starts as rN & rF, and rbM
        // and rck both begin as rV AND that value.
        registers.rb = registers.rN & registers.rF;
        registers.rbM = registers.rV & registers.rb;
        registers.rbM = registers.rN ^ registers.rbM;
        registers.rbM = registers.raL & ~registers.rbM;
        registers.rck = registers.rV & registers.rb;
        registers.rby = registers.rV & ~registers.rN;
        registers.rby = registers.rF ^ registers.rby;
        registers.rby = registers.rby | registers.raL;
        registers.rbG = registers.rN & registers.rh;
        // rh & ~(rN & rh) reduces to rh & ~rN, the same bits rb takes further down, while rcp
        // takes the mirror rN & ~rh.
        registers.raD = registers.rh & ~registers.rbG;
        registers.rcE = registers.rN ^ registers.rcE;
        registers.raW = registers.rV & ~registers.rN;
        registers.rcp = registers.rN & ~registers.rh;
        registers.rcl = registers.rF ^ registers.rN;
        registers.rbO = registers.rV & ~registers.rcl;
        registers.rbO = registers.rF ^ registers.rbO;
        registers.rbO = registers.raL & registers.rbO;
        registers.rbO = registers.rN ^ registers.rbO;
        registers.raE = registers.rV & ~registers.rcl;
        registers.raE = registers.rb ^ registers.raE;
        registers.raE = registers.raE & ~registers.raL;
        registers.rcz = registers.rV & registers.rcl;
        registers.rcm = registers.rV & registers.rcl;
        // raw still holds the rV & rF copy from earlier, so it becomes (rF ^ rN) ^ (rV & rF)
        // before being cleared wherever raL is 1.
        registers.raw = registers.rcl ^ registers.raw;
        registers.raw = registers.raw & ~registers.raL;
        registers.rcj = registers.rV & ~registers.rcl;
        registers.rcu = registers.rN & registers.rp;
        registers.rcA = registers.rF | registers.rN;
        registers.raW = registers.rcA ^ registers.raW;
        registers.rbh = registers.raW | registers.raL;
        registers.rbh = registers.rcm ^ registers.rbh;
        registers.rbM = registers.raW ^ registers.rbM;
        registers.rcA = registers.rV & ~registers.rcA;
        registers.rcA = registers.rb ^ registers.rcA;
        registers.raw = registers.rcA ^ registers.raw;
        registers.rcA = registers.raL & registers.rcA;
        registers.rb = registers.rh & ~registers.rN;
        registers.raW = registers.rF & ~registers.rN;
        registers.rcz = registers.raW ^ registers.rcz;
        registers.rby = registers.rcz ^ registers.rby;
        registers.rcz = registers.raW | registers.raL;
        registers.rcw = registers.rV & ~registers.raW;
        registers.rcs = registers.raW ^ registers.rcs;
        registers.raV = registers.rcs & ~registers.raL;
        registers.raV = registers.rcE ^ registers.raV;
        registers.rcs = registers.rcs & ~registers.raL;
        registers.rcs = registers.rF ^ registers.rcs;
        // raW held rF & ~rN, so ORing in rN gives rF | rN; the rch and rcm steps below read this
        // wider value.
        registers.raW = registers.raW | registers.rN;
        registers.rch = registers.rV & registers.raW;
        registers.rch = registers.rch & ~registers.raL;
        registers.rcj = registers.raW ^ registers.rcj;
        registers.rcj = registers.raL & registers.rcj;
        registers.rcj = registers.rcm ^ registers.rcj;
        registers.rcm = registers.rV & registers.raW;
        // raW ^ (rV & raW) reduces to raW & ~rV, so rcm is (rF | rN) & ~rV before the raL mask and
        // rcE are applied.
        registers.rcm = registers.raW ^ registers.rcm;
        registers.rcm = registers.rcm & ~registers.raL;
        registers.rcm = registers.rcE ^ registers.rcm;
        registers.rcE = registers.rN | registers.rh;
        // (rN | rh) & ~rh reduces to rN & ~rh, the combination rcp took earlier and still holds.
        registers.raW = registers.rcE & ~registers.rh;
        registers.rbj = registers.rp | registers.raW;
        registers.rbZ = registers.rN & ~registers.rF;
        registers.rck = registers.rbZ ^ registers.rck;
        registers.rcA = registers.rck ^ registers.rcA;
        registers.rck = registers.rck & ~registers.raL;
        registers.rck = registers.rN ^ registers.rck;
        registers.rcw = registers.rbZ ^ registers.rcw;
        registers.rcz = registers.rcw ^ registers.rcz;
        registers.rcw = registers.rV & registers.rbZ;
        registers.rcw = registers.rcl ^ registers.rcw;
        registers.rch = registers.rcw ^ registers.rch;
        registers.ram = registers.rbZ ^ registers.ram;
        // rcw and the next ram step both read ram before it is overwritten with rV ^ (ram & ~raL),
        // so this order is required.
        registers.rcw = registers.ram & ~registers.raL;
        registers.rcw = registers.rbZ ^ registers.rcw;
        registers.ram = registers.ram & ~registers.raL;
        registers.ram = registers.rV ^ registers.ram;
        registers.rbZ = registers.rN ^ registers.rh;
        registers.rcl = registers.rA & registers.raT;
        registers.rai = registers.rcl ^ registers.rai;
        registers.rai = registers.rai & ~registers.rbb;
        registers.rcl = registers.rI & ~registers.raT;
        registers.rcl = registers.rbs ^ registers.rcl;
        registers.rai = registers.rcl ^ registers.rai;
        registers.rae = registers.rai ^ registers.rae;
        registers.rae = registers.rae ^ registers.rH;
        registers.raT = registers.rA & ~registers.raT;
        registers.raT = registers.rbk ^ registers.raT;
        registers.rbk = registers.rI & ~registers.raT;
        registers.rbk = registers.raa ^ registers.rbk;
        registers.rbS = registers.rbk ^ registers.rbS;
        registers.rbS = registers.rc & ~registers.rbS;
        registers.raT = registers.rI & registers.raT;
        registers.raT = registers.rbI ^ registers.raT;
        registers.raY = registers.raT ^ registers.raY;
        registers.rbS = registers.raY ^ registers.rbS;
        registers.rT = registers.rbS ^ registers.rT;
        registers.rbS = registers.rh & registers.rT;
        registers.raY = registers.rh & registers.rT;
        registers.rbx = registers.rT & ~registers.rbx;
        registers.rt = registers.raN ^ registers.rt;
        registers.rcC = registers.rt ^ registers.rcC;
        registers.rcB = registers.raN ^ registers.rcB;
        registers.rS = registers.rcB ^ registers.rS;
        registers.rX = registers.rS ^ registers.rX;
        registers.rS = registers.rH & ~registers.raN;
        registers.rS = registers.rbY ^ registers.rS;
        registers.rS = registers.rS & ~registers.rZ;
        registers.rS = registers.rau ^ registers.rS;
        registers.rS = registers.rbt & ~registers.rS;
        registers.rS = registers.rX ^ registers.rS;
        registers.ru = registers.rS ^ registers.ru;
        registers.rS = registers.re | registers.ru;
        // (re | ru) & ~re reduces to ru & ~re; for example re=1100 and ru=1010 give 0010.
        registers.rS = registers.rS & ~registers.re;
        registers.rX = registers.rK | registers.rS;
        registers.rX = registers.re ^ registers.rX;
        // rX, rau, rbY and rcB all start from the same rK | rS and are then developed separately.
        registers.rau = registers.rK | registers.rS;
        registers.rbY = registers.rK | registers.rS;
        registers.rcB = registers.rK | registers.rS;
        registers.rt = registers.re & ~registers.ru;
        registers.rt = registers.rt & ~registers.rK;
        registers.rt = registers.rS ^ registers.rt;
        registers.rt = registers.rbK & ~registers.rt;
        registers.rS = registers.ru & registers.re;
        // rS holds ru & re, so re & ~rS reduces to re & ~ru; rS is then set back to ru & ~re a few
        // steps later because this step overwrote it.
        registers.raT = registers.re & ~registers.rS;
        registers.rbI = registers.rK | registers.raT;
        registers.rbI = registers.rS ^ registers.rbI;
        registers.rS = registers.ru & ~registers.re;
        registers.rau = registers.rS ^ registers.rau;
        registers.rau = registers.rbK & ~registers.rau;
        registers.rbk = registers.rS & ~registers.rK;
        registers.rbk = registers.rbK & ~registers.rbk;
        registers.rS = registers.rS & ~registers.rK;
        registers.rS = registers.raT ^ registers.rS;
        registers.rau = registers.rS ^ registers.rau;
        registers.rbk = registers.rS ^ registers.rbk;
        registers.rS = registers.rbK & registers.ru;
        registers.raT = registers.ru ^ registers.re;
        registers.rbY = registers.raT ^ registers.rbY;
        registers.rS = registers.rbY ^ registers.rS;
        registers.rbY = registers.rbK & registers.raT;
        registers.rbY = registers.rX ^ registers.rbY;
        registers.rbY = registers.rbY & registers.rm;
        // rK | raT is built here and rebuilt a few steps below, because rX is XORed with ru in
        // between; the second copy is XORed with re instead.
        registers.rX = registers.rK | registers.raT;
        registers.rX = registers.ru ^ registers.rX;
        registers.rt = registers.rX ^ registers.rt;
        registers.rbY = registers.rt ^ registers.rbY;
        // Both steps read the same rbY, splitting it by rbu: rt keeps rbu where rbY is 0, and rbY
        // keeps its bits only where rbu is 0.
        registers.rt = registers.rbu & ~registers.rbY;
        registers.rbY = registers.rbY & ~registers.rbu;
        registers.rX = registers.rK | registers.raT;
        registers.rX = registers.re ^ registers.rX;
        registers.raa = registers.rbK & ~registers.rX;
        registers.raa = registers.rcB ^ registers.raa;
        registers.raa = registers.rm & registers.raa;
        registers.raa = registers.rau ^ registers.raa;
        registers.rt = registers.raa ^ registers.rt;
        registers.ral = registers.rt ^ registers.ral;
        // From here ral selects per bit: x = ral & y followed by x = z ^ x gives z where ral is 0
        // and z ^ y where ral is 1; with ral=0101, rcw=0011 and rck=1000 this gives 1001. The
        // AND-NOT form swaps which ral value adds y.
        registers.rcw = registers.ral & registers.rcw;
        registers.rcw = registers.rck ^ registers.rcw;
        registers.rbM = registers.ral & registers.rbM;
        registers.rbM = registers.rcz ^ registers.rbM;
        registers.raV = registers.ral & ~registers.raV;
        registers.raV = registers.rcm ^ registers.raV;
        registers.rcs = registers.ral & ~registers.rcs;
        registers.rcs = registers.rch ^ registers.rcs;
        registers.raE = registers.ral & ~registers.raE;
        registers.raE = registers.raw ^ registers.raE;
        registers.rbh = registers.ral & registers.rbh;
        registers.rbh = registers.rcj ^ registers.rbh;
        registers.rcA = registers.ral & ~registers.rcA;
        registers.rcA = registers.rby ^ registers.rcA;
        registers.ram = registers.ral & registers.ram;
        registers.ram = registers.rbO ^ registers.ram;
        registers.rbY = registers.raa ^ registers.rbY;
        registers.rab = registers.rbY ^ registers.rab;
        registers.rX = registers.rbK & ~registers.rX;
        registers.rX = registers.re ^ registers.rX;
        registers.rX = registers.rm & ~registers.rX;
        registers.rX = registers.rS ^ registers.rX;
        registers.raT = registers.rbK & registers.raT;
        registers.raT = registers.rbI ^ registers.raT;
        registers.raT = registers.rm & registers.raT;
        registers.raT = registers.rbk ^ registers.raT;
        registers.rbk = registers.rbu & ~registers.raT;
        registers.rbk = registers.rX ^ registers.rbk;
        registers.rl = registers.rbk ^ registers.rl;
        registers.rbk = registers.rl & ~registers.rP;
        // rP ^ (rl & ~rP) equals rP | rl, because the operands are disjoint.
        registers.rbk = registers.rP ^ registers.rbk;
        registers.rbI = registers.rl & registers.rP;
        registers.rS = registers.rl & registers.rP;
        // rP ^ (rl & rP) reduces to rP & ~rl; rbI, set to rl & rP just above, is read once more
        // and then recycled to rl & ~rP.
        registers.rS = registers.rP ^ registers.rS;
        registers.rbY = registers.rS & ~registers.rbE;
        registers.rbY = registers.rbI ^ registers.rbY;
        registers.rS = registers.rS & ~registers.rbE;
        registers.rbI = registers.rl & ~registers.rP;
        registers.raT = registers.raT & ~registers.rbu;
        registers.raT = registers.rX ^ registers.raT;
        registers.raT = registers.raT ^ registers.rbt;
        registers.rX = registers.raT & ~registers.raF;
        // (raT & ~raF) | raF reduces to raT | raF, so raa and rbO on the next line receive the
        // same bits, and rby and rcj both start as rap | rbO.
        registers.raa = registers.rX | registers.raF;
        registers.rbO = registers.raT | registers.raF;
        registers.rby = registers.rap | registers.rbO;
        registers.rcj = registers.rap | registers.rbO;
        registers.raw = registers.raT ^ registers.raF;
        registers.rch = registers.raF & registers.raT;
        registers.rcm = registers.raF & ~registers.raT;
        registers.rcj = registers.rcm ^ registers.rcj;
        // raF & ~(raF & ~raT) reduces to raF & raT, the same value rch took above; rcm has already
        // been folded into rcj before this.
        registers.rcz = registers.raF & ~registers.rcm;
        registers.rck = registers.rH & registers.raN;
        registers.rck = registers.rcc ^ registers.rck;
        registers.rbv = registers.rck ^ registers.rbv;
        registers.rbv = registers.rbv & ~registers.rZ;
        registers.rbv = registers.rcC ^ registers.rbv;
        registers.rbv = registers.rbt & registers.rbv;
        registers.rbv = registers.rcD ^ registers.rbv;
        registers.rbC = registers.rbv ^ registers.rbC;
        registers.rbv = registers.ra ^ registers.rbC;
        registers.rcD = registers.rK | registers.rbC;
        registers.rcC = registers.rbC & ~registers.rW;
        registers.rcC = registers.rbL ^ registers.rcC;
        // Several terms in this block are ORed with rE, and later with rM, so wherever that field
        // is 1 the term is forced to 1 before it is combined.
        registers.rcC = registers.rE | registers.rcC;
        registers.rck = registers.rba & ~registers.rbC;
        registers.rck = registers.rcF ^ registers.rck;
        registers.rck = registers.rE | registers.rck;
        registers.rca = registers.rbC & ~registers.rca;
        registers.rca = registers.rd ^ registers.rca;
        registers.rcC = registers.rca ^ registers.rcC;
        registers.rca = registers.rbC & registers.ro;
        registers.rca = registers.rs ^ registers.rca;
        registers.rca = registers.rE | registers.rca;
        registers.rca = registers.rbv ^ registers.rca;
        registers.rbL = registers.rbC & ~registers.rbL;
        registers.rbL = registers.rW ^ registers.rbL;
        registers.rbL = registers.rE | registers.rbL;
        registers.rW = registers.rbC & registers.rba;
        // rba ^ (rbC & rba) reduces to rba & ~rbC.
        registers.rW = registers.rba ^ registers.rW;
        registers.rbv = registers.rW & ~registers.rE;
        // rW ^ (rW & ~rE) reduces to rW & rE, and ORing with rM then forces bits where rM is 1.
        registers.rbv = registers.rW ^ registers.rbv;
        registers.rbv = registers.rbv | registers.rM;
        registers.rW = registers.rbC & ~registers.raP;
        registers.rs = registers.rbe & registers.rW;
        registers.rd = registers.rW ^ registers.rbe;
        registers.rd = registers.rd & registers.rK;
        registers.rd = registers.rd & ~registers.rcF;
        registers.rcc = registers.rW & registers.rK;
        registers.rcg = registers.rbC & ~registers.rcg;
        registers.rcg = registers.rbH ^ registers.rcg;
        registers.rr = registers.rcg ^ registers.rr;
        registers.rbv = registers.rr ^ registers.rbv;
        registers.rbi = registers.rbv ^ registers.rbi;
        // rbi absorbs rbv, and rbv is then recycled as rP ^ rbi; from here rl, rP, rbi and rbE
        // drive the next block.
        registers.rbv = registers.rP ^ registers.rbi;
        registers.rr = registers.rbv ^ registers.rl;
        registers.rr = registers.rr | registers.rbE;
        registers.rcg = registers.rl & ~registers.rbv;
        registers.rbH = registers.rl & ~registers.rbv;
        // rbv ^ (rl & ~rbv) equals rbv | rl, while rcg keeps the rl & ~rbv value computed just
        // before.
        registers.rbH = registers.rbv ^ registers.rbH;
        registers.rbH = registers.rbH | registers.rbE;
        registers.rt = registers.rbi & ~registers.rP;
        registers.rbI = registers.rt ^ registers.rbI;
        registers.rbI = registers.rbE & registers.rbI;
        registers.rbI = registers.rbk ^ registers.rbI;
        // rt was set to rbi & ~rP, so rbi & ~rt reduces to rbi & rP.
        registers.rau = registers.rbi & ~registers.rt;
        registers.rau = registers.rl & ~registers.rau;
        registers.rau = registers.rt ^ registers.rau;
        registers.rau = registers.rau | registers.rbE;
        registers.rcB = registers.rl & registers.rt;
        registers.rcB = registers.rcB & ~registers.rbE;
        registers.rai = registers.rt & ~registers.rbE;
        registers.rai = registers.rl ^ registers.rai;
        registers.rcl = registers.rt ^ registers.rl;
        registers.rbs = registers.rcl | registers.rbE;
        registers.rbs = registers.rbk ^ registers.rbs;
        registers.rbk = registers.rl & ~registers.rt;
        registers.rbk = registers.rbv ^ registers.rbk;
        registers.rbv = registers.rbk | registers.rbE;
        // rbv must read rbk before rbk absorbs rbE on the next line; swapping them would make rbv
        // equal rbk ^ rbE | rbE.
        registers.rbk = registers.rbk ^ registers.rbE;
        registers.ri = registers.rP & ~registers.rbi;
        registers.rcg = registers.ri ^ registers.rcg;
        registers.rS = registers.rcg ^ registers.rS;
        // rbi | (rP & ~rbi) reduces to rbi | rP; the raH, rcl and rce steps below each start from
        // rl AND this value.
        registers.rcg = registers.rbi | registers.ri;
        registers.raH = registers.rl & registers.rcg;
        registers.raH = registers.ri ^ registers.raH;
        registers.rcx = registers.rbE & registers.rcg;
        registers.rcx = registers.rcl ^ registers.rcx;
        registers.rcl = registers.rl & registers.rcg;
        registers.rcl = registers.rt ^ registers.rcl;
        registers.rcl = registers.rcl ^ registers.rbE;
        registers.rce = registers.rl & registers.rcg;
        registers.rce = registers.rbi ^ registers.rce;
        registers.rce = registers.rce | registers.rbE;
        registers.ri = registers.rl & registers.ri;
        registers.ri = registers.rt ^ registers.ri;
        registers.rce = registers.ri ^ registers.rce;
        // rl & rbi is computed twice because the first copy is folded into rau before ri is needed
        // again.
        registers.ri = registers.rl & registers.rbi;
        registers.rau = registers.ri ^ registers.rau;
        registers.ri = registers.rl & registers.rbi;
        registers.rt = registers.rP & registers.rbi;
        registers.ri = registers.rt ^ registers.ri;
        registers.rbH = registers.ri ^ registers.rbH;
        registers.rt = registers.rt ^ registers.rl;
        registers.rbv = registers.rt ^ registers.rbv;
        registers.rt = registers.rbi | registers.rP;
        // rt is recycled as rl AND NOT (rbi OR rP) and then combined with rcg, rbE and raH.
        registers.rt = registers.rl & ~registers.rt;
        registers.rt = registers.rcg ^ registers.rt;
        registers.rt = registers.rt & ~registers.rbE;
        registers.rt = registers.raH ^ registers.rt;
        registers.raS = registers.rbC & ~registers.raS;
        registers.raS = registers.raU ^ registers.raS;
        registers.raS = registers.raS & ~registers.rE;
        registers.raU = registers.raP ^ registers.rbC;
        registers.rcc = registers.raU ^ registers.rcc;
        registers.rcc = registers.rcF | registers.rcc;
        registers.raH = registers.rbe & registers.rbC;
        registers.rcg = registers.raP & registers.rbC;
        // (raP & rbC) ^ (rbe & rbC) equals rbC & (raP ^ rbe), which is then ORed with rK.
        registers.raH = registers.rcg ^ registers.raH;
        registers.raH = registers.rK | registers.raH;
        registers.ri = registers.rbe & ~registers.rcg;
        // rcg ^ (rbe & ~rcg) equals rcg | rbe, because the two operands never share a 1.
        registers.ri = registers.rcg ^ registers.ri;
        registers.ri = registers.ri & ~registers.rcF;
        registers.rbX = registers.rbe & ~registers.rcg;
        registers.rbX = registers.rW ^ registers.rbX;
        registers.rbX = registers.rbX & ~registers.rK;
        registers.rbD = registers.rbe & ~registers.rcg;
        registers.rbD = registers.rbC ^ registers.rbD;
        registers.rbX = registers.rbD ^ registers.rbX;
        registers.rd = registers.rbX ^ registers.rd;
        registers.rd = registers.rbK | registers.rd;
        registers.rbX = registers.rbe & registers.rcg;
        registers.rbX = registers.rW ^ registers.rbX;
        registers.rbX = registers.rbX & ~registers.rK;
        registers.rbD = registers.rbC & ~registers.rcg;
        // rcg is still raP & rbC here, so rbC & ~rcg reduces to rbC & ~raP, and rbD ends as rbe
        // AND NOT that.
        registers.rbD = registers.rbe & ~registers.rbD;
        registers.rbU = registers.rbe & registers.rcg;
        registers.rbU = registers.rK | registers.rbU;
        registers.rbU = registers.raU ^ registers.rbU;
        registers.ri = registers.rbU ^ registers.ri;
        registers.rd = registers.ri ^ registers.rd;
        // rbn absorbs rd and then acts as a per-bit selector for the terms that follow, in the
        // same AND-then-XOR pattern used with ral.
        registers.rbn = registers.rd ^ registers.rbn;
        registers.raa = registers.rbn & registers.raa;
        registers.raa = registers.rcm ^ registers.raa;
        registers.raa = registers.rap | registers.raa;
        registers.rd = registers.rbn & ~registers.rcm;
        // rcm ^ (rbn & ~rcm) equals rcm | rbn.
        registers.rd = registers.rcm ^ registers.rd;
        registers.ri = registers.rap | registers.rd;
        registers.rbU = registers.rbn & ~registers.rcm;
        registers.raU = registers.rbn & registers.rcm;
        registers.raU = registers.raF ^ registers.raU;
        registers.rau = registers.rbn & registers.rau;
        registers.rau = registers.rbv ^ registers.rau;
        registers.rbv = registers.rbn & registers.raT;
        registers.rbv = registers.raw ^ registers.rbv;
        registers.rbQ = registers.rap | registers.rbv;
        registers.rbw = registers.rap | registers.rbv;
        registers.ran = registers.rbn & registers.raw;
        registers.rby = registers.ran ^ registers.rby;
        registers.ran = registers.rbn & registers.rX;
        registers.rbN = registers.rbn & registers.raT;
        registers.rbN = registers.rbN & ~registers.rap;
        registers.rbN = registers.raU ^ registers.rbN;
        registers.rr = registers.rbn & ~registers.rr;
        registers.rr = registers.ri ^ registers.rr;
        registers.rr = registers.rcf & registers.rr;
        registers.rX = registers.rX ^ registers.rbn;
        registers.rX = registers.rap | registers.rX;
        registers.rX = registers.rd ^ registers.rX;
        registers.rd = registers.rbn & registers.rcm;
        // rcm ^ (rbn & rcm) reduces to rcm & ~rbn; rcm itself is only narrowed after rd has read
        // it.
        registers.rd = registers.rcm ^ registers.rd;
        registers.rd = registers.rd & ~registers.rap;
        registers.ri = registers.rap & ~registers.rbn;
        registers.rcm = registers.rbn & registers.rcm;
        registers.rcm = registers.raT ^ registers.rcm;
        registers.rcm = registers.rap | registers.rcm;
        registers.raU = registers.rbn & ~registers.raT;
        registers.raU = registers.raF ^ registers.raU;
        registers.raM = registers.raU & registers.rap;
        registers.raM = registers.rbv ^ registers.raM;
        registers.rbw = registers.raU ^ registers.rbw;
        registers.rch = registers.rbn & registers.rch;
        registers.rch = registers.rbO ^ registers.rch;
        registers.rbQ = registers.rch ^ registers.rbQ;
        registers.rch = registers.rbn & ~registers.raF;
        registers.rch = registers.raT ^ registers.rch;
        registers.rcm = registers.rch ^ registers.rcm;
        registers.rce = registers.rbn & ~registers.rce;
        registers.rce = registers.rt ^ registers.rce;
        registers.rch = registers.rbn & ~registers.raT;
        registers.rch = registers.rbO ^ registers.rch;
        registers.rcB = registers.rbn & ~registers.rcB;
        registers.rcB = registers.rbk ^ registers.rcB;
        registers.rr = registers.rcB ^ registers.rr;
        registers.ro = registers.rr ^ registers.ro;
        registers.rr = registers.rbn & ~registers.raw;
        registers.rr = registers.rcz ^ registers.rr;
        registers.rr = registers.rap | registers.rr;
        registers.rr = registers.rch ^ registers.rr;
        registers.rch = registers.rbn & registers.raT;
        // raT ^ (rbn & raT) reduces to raT & ~rbn.
        registers.rch = registers.raT ^ registers.rch;
        registers.ri = registers.rch ^ registers.ri;
        registers.rcl = registers.rcl | registers.rbn;
        registers.rcl = registers.rt ^ registers.rcl;
        registers.rbH = registers.rbn & ~registers.rbH;
        registers.rbH = registers.rbI ^ registers.rbH;
        registers.rbH = registers.rbH & registers.rcf;
        registers.rbH = registers.rau ^ registers.rbH;
        registers.rbb = registers.rbH ^ registers.rbb;
        registers.rS = registers.rbn & registers.rS;
        registers.rS = registers.rbY ^ registers.rS;
        registers.rS = registers.rcf & ~registers.rS;
        registers.rS = registers.rce ^ registers.rS;
        registers.rS = registers.rS ^ registers.ray;
        // rce keeps the bitwise complement of the updated rS, so both polarities are stored; the
        // same store-and-complement step follows rbs, rbu, ram and raI below.
        registers.rce = ~registers.rS;
        registers.rbs = registers.rbn & ~registers.rbs;
        registers.rbs = registers.rcx ^ registers.rbs;
        registers.rbs = registers.rcf & ~registers.rbs;
        registers.rbs = registers.rcl ^ registers.rbs;
        registers.rbs = registers.rbs ^ registers.rK;
        registers.rcl = ~registers.rbs;
        registers.raw = registers.raw ^ registers.rbn;
        registers.raa = registers.raw ^ registers.raa;
        registers.rbR = registers.rbC & registers.rbR;
        registers.rbR = registers.rcF ^ registers.rbR;
        registers.rbL = registers.rbR ^ registers.rbL;
        registers.rbL = registers.rM | registers.rbL;
        registers.rbR = registers.rbe & registers.rbC;
        // rbC ^ (rbe & rbC) reduces to rbC & ~rbe, which is cleared where rK is 1, XORed with raP
        // and then ORed with rcF.
        registers.rbR = registers.rbC ^ registers.rbR;
        registers.rbR = registers.rbR & ~registers.rK;
        registers.rbR = registers.raP ^ registers.rbR;
        registers.rbR = registers.rcF | registers.rbR;
        registers.raw = registers.rbe & ~registers.rbC;
        registers.raw = registers.raw & ~registers.rK;
        registers.ra = registers.rbC & ~registers.ra;
        registers.ra = registers.rB ^ registers.ra;
        registers.rck = registers.ra ^ registers.rck;
        registers.rbL = registers.rck ^ registers.rbL;
        // rZ absorbs rbL, and rbL and rck are then both set to the same rZ & ~rae.
        registers.rZ = registers.rbL ^ registers.rZ;
        registers.rbL = registers.rZ & ~registers.rae;
        registers.rck = registers.rZ & ~registers.rae;
        registers.rav = registers.rbC & ~registers.rav;
        registers.rav = registers.rba ^ registers.rav;
        registers.rav = registers.rav & ~registers.rE;
        registers.rbA = registers.rbC & ~registers.rbA;
        registers.rbA = registers.raf ^ registers.rbA;
        registers.raS = registers.rbA ^ registers.raS;
        registers.raS = registers.raS & ~registers.rM;
        registers.raS = registers.rcC ^ registers.raS;
        registers.rad = registers.raS ^ registers.rad;
        registers.rcs = registers.rad & ~registers.rcs;
        registers.rcs = registers.rcA ^ registers.rcs;
        registers.rbu = registers.rcs ^ registers.rbu;
        // rcs holds the complement of the updated rbu, after rcs itself has been folded into rbu.
        registers.rcs = ~registers.rbu;
        registers.ram = registers.rad & registers.ram;
        registers.ram = registers.raE ^ registers.ram;
        registers.ram = registers.ram ^ registers.rcF;
        registers.raE = ~registers.ram;
        registers.rcw = registers.rad & ~registers.rcw;
        registers.rcw = registers.rbh ^ registers.rcw;
        registers.raI = registers.rcw ^ registers.raI;
        registers.rcw = ~registers.raI;
        registers.raV = registers.rad & registers.raV;
        registers.raV = registers.rbM ^ registers.raV;
        // rk absorbs raV, which is then recycled, first as rbC ^ rbe and then as raP | rbC.
        registers.rk = registers.raV ^ registers.rk;
        registers.raV = registers.rbC ^ registers.rbe;
        registers.raH = registers.raV ^ registers.raH;
        registers.raV = registers.raP | registers.rbC;
        registers.rbM = registers.rbe & ~registers.raV;
        registers.rbM = registers.rcg ^ registers.rbM;
        registers.rcg = registers.rbe & registers.raV;
        // raV ^ (rbe & raV) reduces to raV & ~rbe, that is (raP | rbC) & ~rbe.
        registers.rcg = registers.raV ^ registers.rcg;
        registers.rcg = registers.rK | registers.rcg;
        registers.rcg = registers.rbM ^ registers.rcg;
        registers.rs = registers.raV ^ registers.rs;
        registers.rs = registers.rs & ~registers.rcF;
        registers.rs = registers.rcg ^ registers.rs;
        // rbe & ~raV is computed twice because the first copy is developed into rcc before the
        // second is needed for rbR.
        registers.rcg = registers.rbe & ~registers.raV;
        registers.rcg = registers.raP ^ registers.rcg;
        registers.rcg = registers.rcg & ~registers.rK;
        registers.rcg = registers.rcy ^ registers.rcg;
        registers.rcc = registers.rcg ^ registers.rcc;
        registers.rcg = registers.rbe & ~registers.raV;
        registers.rcg = registers.rW ^ registers.rcg;
        registers.rcg = registers.rcg & registers.rK;
        registers.rcg = registers.raP ^ registers.rcg;
        registers.rbR = registers.rcg ^ registers.rbR;
        registers.rbR = registers.rbR | registers.rbK;
        registers.rbR = registers.rs ^ registers.rbR;
        // rf absorbs rbR, and the updated rf, together with rv, raG, rZ and rae, drives the block
        // that follows.
        registers.rf = registers.rbR ^ registers.rf;
        registers.rbR = registers.rf & ~registers.raG;
        registers.rs = registers.rf & ~registers.rae;
        // rs is rf & ~rae, so rf & ~rs reduces to rf & rae before rZ masks it.
        registers.rcg = registers.rf & ~registers.rs;
        registers.rcg = registers.rZ & ~registers.rcg;
        registers.rck = registers.rs ^ registers.rck;
        registers.rW = registers.rs ^ registers.rZ;
        registers.rcy = registers.rZ & registers.rs;
        registers.rbM = registers.rZ & registers.rs;
        registers.rbh = registers.rf & ~registers.raG;
        registers.rbh = registers.rv ^ registers.rbh;
        registers.rcA = registers.rf & ~registers.rv;
        registers.raS = registers.rf ^ registers.rv;
        registers.rcC = registers.raG | registers.raS;
        registers.rbA = registers.raS & ~registers.raG;
        registers.raf = registers.raG | registers.raS;
        // raf matches rcC (raG | raS) and rba matches rbA (raS & ~raG), each taken from the same
        // rf ^ rv.
        registers.rba = registers.raS & ~registers.raG;
        registers.ra = registers.rZ & registers.rf;
        registers.rcx = registers.rZ & ~registers.rf;
        registers.rbY = registers.raG | registers.rf;
        registers.rbY = registers.raS ^ registers.rbY;
        registers.raS = registers.rv | registers.rf;
        registers.rbH = registers.raG | registers.raS;
        registers.raS = registers.raS & ~registers.rv;
        registers.rau = registers.raG | registers.raS;
        // rbH ends as rv OR (raG AND NOT rf): with rv=1 it is 1, with rf=1 and rv=0 it is 0, and
        // with both 0 it is raG.
        registers.rbH = registers.raS ^ registers.rbH;
        registers.raS = registers.rZ & registers.rf;
        registers.rbI = registers.rZ & ~registers.rf;
        registers.rt = registers.rae | registers.rf;
        registers.rch = registers.rt ^ registers.rZ;
        registers.rcz = registers.rZ & ~registers.rt;
        registers.rcz = registers.rae ^ registers.rcz;
        registers.rcB = registers.rZ & ~registers.rt;
        registers.rbL = registers.rt ^ registers.rbL;
        registers.rbL = registers.raT & ~registers.rbL;
        registers.rt = registers.rZ & ~registers.rf;
        registers.rt = registers.rs ^ registers.rt;
        registers.rbk = registers.rf & registers.rv;
        // rv & ~(rf & rv) reduces to rv & ~rf.
        registers.rbO = registers.rv & ~registers.rbk;
        registers.rcC = registers.rbO ^ registers.rcC;
        registers.rba = registers.rbO ^ registers.rba;
        registers.raU = registers.raG | registers.rbO;
        // rbO ^ (raG | rbO) reduces to raG & ~rbO: where rbO is 1 the XOR cancels to 0, and
        // elsewhere it is raG.
        registers.raU = registers.rbO ^ registers.raU;
        registers.rbJ = registers.rbk ^ registers.rbJ;
        registers.rbk = registers.rae & ~registers.rf;
        registers.rbO = registers.rZ & ~registers.rbk;
        registers.rcg = registers.rbk ^ registers.rcg;
        registers.raS = registers.rbk ^ registers.raS;
        registers.rbM = registers.rbk ^ registers.rbM;
        // (rae & ~rf) | rf reduces to rae | rf.
        registers.rbv = registers.rbk | registers.rf;
        registers.rcy = registers.rbv ^ registers.rcy;
        registers.rbO = registers.rbv ^ registers.rbO;
        registers.rbO = registers.raT & registers.rbO;
        registers.rbv = registers.rZ & ~registers.rbk;
        // rbk ^ (rZ & ~rbk) equals rbk | rZ.
        registers.rbv = registers.rbk ^ registers.rbv;
        registers.ras = registers.rZ & registers.rbk;
        registers.ras = registers.rs ^ registers.ras;
        registers.rbI = registers.rbk ^ registers.rbI;
        registers.rcb = registers.rbk ^ registers.rZ;
        registers.raK = registers.rZ & registers.rf;
        registers.raK = registers.rae ^ registers.raK;
        registers.raJ = registers.rae ^ registers.rf;
        registers.rR = registers.rZ & registers.raJ;
        registers.rR = registers.rae ^ registers.rR;
        registers.raO = registers.raJ ^ registers.rZ;
        registers.rcx = registers.raJ ^ registers.rcx;
        registers.raJ = registers.rv & ~registers.rf;
        registers.rbR = registers.raJ ^ registers.rbR;
        registers.rar = registers.rf ^ registers.raG;
        // raV still holds raP | rbC, so clearing the rbC bits leaves raP & ~rbC.
        registers.raV = registers.raV & ~registers.rbC;
        registers.rK = registers.rK | registers.raV;
        registers.rK = registers.rbD ^ registers.rK;
        registers.rK = registers.rK & ~registers.rcF;
        registers.rbD = registers.rbe & ~registers.rbC;
        // rbC ^ (rbe & ~rbC) equals rbC | rbe.
        registers.rbD = registers.rbC ^ registers.rbD;
        registers.rbX = registers.rbD ^ registers.rbX;
        registers.rK = registers.rbX ^ registers.rK;
        registers.rK = registers.rK & ~registers.rbK;
        registers.rK = registers.rcc ^ registers.rK;
        registers.rbl = registers.rK ^ registers.rbl;
        // Once rK has been folded into rbl, rK is recycled; rK, rbD, rbf and rJ all start as raL &
        // ~rbl, while rbX and rbo both take rbl | raL.
        registers.rK = registers.raL & ~registers.rbl;
        registers.rcc = registers.raL ^ registers.rbl;
        registers.rbX = registers.rbl | registers.raL;
        registers.rbD = registers.raL & ~registers.rbl;
        registers.rbo = registers.rbl | registers.raL;
        registers.rbf = registers.raL & ~registers.rbl;
        registers.rJ = registers.raL & ~registers.rbl;
        // raL ^ (raL & ~rbl) reduces to raL & rbl, so rJ ends as rbE AND NOT (raL AND rbl AND
        // rbi).
        registers.rJ = registers.raL ^ registers.rJ;
        registers.rJ = registers.rJ & registers.rbi;
        registers.rJ = registers.rbE & ~registers.rJ;
        registers.raA = registers.rbC & ~registers.raA;
        registers.raA = registers.rB ^ registers.raA;
        registers.rav = registers.raA ^ registers.rav;
        registers.rav = registers.rav | registers.rM;
        registers.rav = registers.rca ^ registers.rav;
        // rD absorbs rav and then drives most of the remaining terms together with rT, rL, rh and
        // rab.
        registers.rD = registers.rav ^ registers.rD;
        registers.rav = registers.rat & ~registers.rD;
        registers.rav = registers.rL ^ registers.rav;
        registers.rav = registers.rT | registers.rav;
        registers.rca = registers.rcq & ~registers.rD;
        // rcq ^ (rcq & ~rD) reduces to rcq & rD.
        registers.rca = registers.rcq ^ registers.rca;
        registers.raA = registers.rca & ~registers.rT;
        registers.rcA = registers.rcA & registers.rD;
        registers.rcA = registers.raU ^ registers.rcA;
        registers.rcA = registers.rL & registers.rcA;
        registers.rB = registers.rD | registers.rat;
        registers.rB = registers.rh ^ registers.rB;
        registers.rB = registers.rT & ~registers.rB;
        registers.rbA = registers.rD & ~registers.rbA;
        registers.rbA = registers.rbH ^ registers.rbA;
        registers.rbH = registers.raX & ~registers.rD;
        registers.rbV = registers.rD | registers.rL;
        // (rD | rL) ^ rL reduces to rD & ~rL.
        registers.rbV = registers.rL ^ registers.rbV;
        registers.raA = registers.rbV ^ registers.raA;
        registers.rbS = registers.rbV ^ registers.rbS;
        registers.rbS = registers.rab & ~registers.rbS;
        registers.rbS = registers.raA ^ registers.rbS;
        registers.rbV = registers.rbV & ~registers.rT;
        // rT & ~(rD | rh) is used three times, by rbg, rn and raA itself, each folded differently.
        registers.raA = registers.rD | registers.rh;
        registers.rbg = registers.rT & ~registers.raA;
        registers.rbg = registers.raX ^ registers.rbg;
        registers.rbg = registers.rab & registers.rbg;
        registers.rn = registers.rT & ~registers.raA;
        registers.rn = registers.rbH ^ registers.rn;
        registers.rbg = registers.rn ^ registers.rbg;
        registers.raA = registers.rT & ~registers.raA;
        registers.raA = registers.rL ^ registers.raA;
        registers.raA = registers.rab & ~registers.raA;
        registers.raq = registers.rD | registers.raq;
        registers.raq = registers.rat ^ registers.raq;
        registers.rbx = registers.raq ^ registers.rbx;
        registers.raA = registers.rbx ^ registers.raA;
        registers.rbx = registers.rct ^ registers.rD;
        registers.rbV = registers.rbx ^ registers.rbV;
        registers.rcC = registers.rcC & ~registers.rD;
        registers.rcC = registers.raU ^ registers.rcC;
        registers.rcC = registers.rL & ~registers.rcC;
        registers.raU = registers.raQ & ~registers.rD;
        registers.raU = registers.rcq ^ registers.raU;
        registers.raY = registers.raU ^ registers.raY;
        registers.raY = registers.rab & registers.raY;
        registers.rav = registers.raU ^ registers.rav;
        registers.raQ = registers.raQ & ~registers.rD;
        registers.raQ = registers.rT & ~registers.raQ;
        registers.raQ = registers.rbx ^ registers.raQ;
        registers.rbh = registers.rD & registers.rbh;
        registers.rbh = registers.rar ^ registers.rbh;
        // rar is recycled as rT | rD only after the rbh step above has read its previous value.
        registers.rar = registers.rT | registers.rD;
        registers.raY = registers.rar ^ registers.raY;
        registers.raf = registers.rD | registers.raf;
        registers.raf = registers.raJ ^ registers.raf;
        registers.raf = registers.rL & registers.raf;
        registers.raf = registers.rbh ^ registers.raf;
        registers.raJ = registers.rD & registers.raJ;
        registers.raJ = registers.rau ^ registers.raJ;
        registers.raJ = registers.rL & ~registers.raJ;
        registers.raJ = registers.rbA ^ registers.raJ;
        registers.rbA = registers.rcq & ~registers.rD;
        registers.rbA = registers.rct ^ registers.rbA;
        registers.rbA = registers.rbA & ~registers.rT;
        registers.rbA = registers.rca ^ registers.rbA;
        registers.rbA = registers.rab & ~registers.rbA;
        registers.rbR = registers.rD & registers.rbR;
        registers.rbR = registers.rbY ^ registers.rbR;
        registers.rcC = registers.rbR ^ registers.rcC;
        registers.rba = registers.rD & ~registers.rba;
        registers.rba = registers.rbJ ^ registers.rba;
        registers.rcA = registers.rba ^ registers.rcA;
        registers.rba = registers.rat & ~registers.rD;
        registers.rba = registers.raX ^ registers.rba;
        registers.rba = registers.rba & ~registers.rT;
        registers.rba = registers.rbx ^ registers.rba;
        registers.rbA = registers.rba ^ registers.rbA;
        registers.rct = registers.rD | registers.rct;
        registers.rct = registers.rat ^ registers.rct;
        registers.rB = registers.rct ^ registers.rB;
        registers.rB = registers.rab & ~registers.rB;
        registers.rB = registers.rbV ^ registers.rB;
        registers.rbV = registers.rh & ~registers.rD;
        // rh ^ (rh & ~rD) reduces to rh & rD.
        registers.rbV = registers.rh ^ registers.rbV;
        registers.rbV = registers.rbV & ~registers.rT;
        registers.rbV = registers.rD ^ registers.rbV;
        registers.rbV = registers.rab & registers.rbV;
        registers.rbV = registers.rav ^ registers.rbV;
        registers.rcq = registers.rcq & ~registers.rD;
        registers.rcq = registers.rcq & registers.rT;
        registers.rcq = registers.rab & ~registers.rcq;
        registers.rcq = registers.raQ ^ registers.rcq;
        registers.raQ = registers.raP & ~registers.rbC;
        registers.raQ = registers.rbe & registers.raQ;
        registers.rcD = registers.raQ ^ registers.rcD;
        registers.rcD = registers.rcF | registers.rcD;
        registers.rcD = registers.raV ^ registers.rcD;
        registers.rcD = registers.rcD & ~registers.rbK;
        registers.raw = registers.raQ ^ registers.raw;
        registers.raw = registers.rcF | registers.raw;
        registers.raw = registers.raH ^ registers.raw;
        registers.rcD = registers.raw ^ registers.rcD;
        // rx absorbs the final rcD, which combines the raw and rcD terms built just above.
        registers.rx = registers.rcD ^ registers.rx;
        // raN has not been rewritten since it was set to rbY ^ rf, though both of those have
        // changed since, so this last step combines rH with that earlier value.
        registers.raN = registers.rH & ~registers.raN;
    }
}
