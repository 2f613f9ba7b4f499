/*
 * Runs one fixed boolean circuit over the many words of a shared CipherState and updates them in
 * place. The class keeps only a reference to that state, taken at construction. permute ignores
 * both byte arrays, so its whole effect is the changed words, which any other holder of the same
 * CipherState then sees. Every step is a bitwise AND, OR, XOR or NOT, with no shifts or
 * arithmetic, so each bit position forms its own independent copy of the circuit. Steps overwrite
 * words that later steps read again, so the order of the lines is part of the result.
 */
package unnamed;

/**
 * Fulfils BlockTransform while holding no data of its own beyond the CipherState reference; every
 * value the circuit reads or produces lives in that object.
 */
final class BitsliceRound implements BlockTransform {
	/**
	 * The one object permute reads and rewrites. Nothing in this class reassigns it after
	 * construction, so every call works on the same words and continues from what the previous
	 * call left.
	 */
	private CipherState state;
	
	/**
	 * Keeps the reference without copying, so the updates made by permute are visible through
	 * every other holder of this CipherState. A null argument is accepted here, but permute then
	 * throws NullPointerException on its first field access.
	 */
	BitsliceRound(CipherState cipherState) {
		state = cipherState;
	}
	
	// Evaluates a fixed bitsliced boolean circuit over the shared state words; the byte arrays are not read or written.
	@Override
	public final void process(byte[] input, byte[] output) {
        // The opening block rebuilds aN from its old value, aR, br and C. Here br still holds the
        // value left by the previous call, because br is rewritten further down. Per bit, aN=1,
        // aR=1, br=0, C=1 gives 1^1=0, then 0&~0=0, then 0^1=1.
        state.aN ^= state.aR;
        state.aN &= ~state.br;
        state.aN ^= state.C;
        state.ao ^= state.aN;
        // Keeps bt only where the XOR just formed in ao is zero. For example, bt=1 with ao=0 gives
        // 1, and bt=1 with ao=1 gives 0. cv is folded in next, before cv is overwritten.
        state.ao = state.bt & ~state.ao;
        state.ao ^= state.cv;
        state.U ^= state.ao;
        // From here ao, cv, bt, aN, C and aR are replaced by fresh two-input functions of M, U and
        // ci. Their old values were all read above, which is why those reads must stay first.
        state.ao = state.U & ~state.ci;
        state.cv = state.M & state.ao;
        state.bt = state.M & ~state.U;
        state.aN = state.M & state.U;
        state.C = state.U & state.ci;
        state.aR = state.ci & ~state.C;
        state.bB ^= state.C;
        state.aN ^= state.C;
        // H takes ay & aN before aN is widened with ay on the next line. Swapping the two lines
        // would make H equal to plain ay.
        state.H = state.ay & state.aN;
        state.aN |= state.ay;
        state.cD = state.M & state.C;
        state.cD = state.U ^ state.cD;
        state.cD |= state.ay;
        state.cr ^= state.C;
        state.aw = state.ay & state.cr;
        state.aw ^= state.bB;
        // aH is built from the bB updated just above. bB is replaced again a few steps later, so
        // aw and aH have to be taken before that happens.
        state.aH = state.cr | state.ay;
        state.aH ^= state.bB;
        state.ag ^= state.U;
        state.ag = state.ay & state.ag;
        state.ag = state.cr ^ state.ag;
        state.ag &= ~state.E;
        // cr becomes a temporary holding U | ci. Its earlier value has already been folded into
        // aw, aH and ag, so overwriting it here loses nothing that is still needed.
        state.cr = state.U | state.ci;
        state.bB = state.M & ~state.cr;
        state.bB = state.ci ^ state.bB;
        state.bB = state.ay & state.bB;
        state.cF = state.M & state.cr;
        state.cF = state.aR ^ state.cF;
        state.aQ = state.ay | state.cF;
        state.aQ = state.bp ^ state.aQ;
        state.bB = state.cF ^ state.bB;
        state.bB &= ~state.E;
        // cF is recomputed as M & cr. The cF built a few lines above survives only through aQ and
        // bB, which were derived from it first.
        state.cF = state.M & state.cr;
        // (U | ci) & ~ci reduces to U & ~ci. For example, U=1, ci=1 gives 0, and U=1, ci=0 gives
        // 1.
        state.cr = state.cr & ~state.ci;
        state.cF = state.cr ^ state.cF;
        state.cF = state.ay | state.cF;
        state.bp = state.M & ~state.cr;
        state.bp = state.ao ^ state.bp;
        state.bp &= ~state.ay;
        state.aV = state.ci & ~state.U;
        state.g ^= state.aV;
        state.av = state.g & ~state.ay;
        state.av = state.bt ^ state.av;
        state.av |= state.E;
        state.av = state.aQ ^ state.av;
        state.aQ = state.g & ~state.ay;
        state.aQ = state.U ^ state.aQ;
        state.aQ |= state.E;
        state.bt = state.M & state.aV;
        state.bt = state.cr ^ state.bt;
        state.bp ^= state.bt;
        state.bp |= state.E;
        // cr takes its third form, U ^ ci. Each form of cr is read only by the steps between its
        // assignment and the next one, so moving a step across these boundaries would change which
        // form it reads.
        state.cr = state.U ^ state.ci;
        state.cv ^= state.cr;
        state.cD ^= state.cv;
        state.ag ^= state.cD;
        state.cD = state.M & ~state.cr;
        state.cD = state.aR ^ state.cD;
        state.cF ^= state.cD;
        state.bp ^= state.cF;
        state.cF = state.M & ~state.cr;
        state.cF = state.ao ^ state.cF;
        state.cF = state.ay & state.cF;
        state.cF = state.g ^ state.cF;
        state.cF &= ~state.E;
        state.cF = state.aw ^ state.cF;
        // Keeps ac only where the accumulated cF is zero. The aw branch below is instead masked
        // with a plain AND against ac, so the two branches take complementary halves of ac before
        // they meet in bB and br.
        state.cF = state.ac & ~state.cF;
        state.aw = state.M & state.cr;
        state.aw = state.ao ^ state.aw;
        state.aw &= ~state.ay;
        state.aw = state.C ^ state.aw;
        state.aw &= ~state.E;
        state.aw = state.aH ^ state.aw;
        state.aw &= state.ac;
        state.aw = state.bp ^ state.aw;
        // bz takes in the result of the opening block. Every read of bz below sees this new value,
        // so this line must stay ahead of them.
        state.bz ^= state.aw;
        // bN folds in the new bz before aa is overwritten on the following lines, so bN still sees
        // the aa left by the previous call.
        state.bN &= state.bz;
        state.bN = state.aa ^ state.bN;
        state.aa = state.bz & state.bw;
        state.aa = state.aM ^ state.aa;
        state.X &= state.bz;
        state.X = state.i ^ state.X;
        state.X &= state.cf;
        state.ai |= state.bz;
        state.ai = state.bw ^ state.ai;
        state.X ^= state.ai;
        state.X ^= state.M;
        // Derives two-input functions of the new X and am: AND, AND-NOT in both directions, XOR
        // and OR. The later bC block combines these with bC. For example, X=1 and am=0 give ai=0,
        // i=1, aw=1, bp=1 and aH=0.
        state.ai = state.X & state.am;
        state.bw = state.am & ~state.ai;
        state.i = state.X & ~state.am;
        state.aM = state.o & state.X;
        state.aw = state.X ^ state.am; 
        state.bp = state.am | state.X;
        state.aH = state.am & ~state.X;
        state.by = state.bz & ~state.by;
        state.by = state.d ^ state.by;
        state.by = state.cf & ~state.by;
        state.by = state.bN ^ state.by;
        state.y ^= state.by;
        // The OR followed by the XOR with aI yields y & ~aI. With y=1 and aI=0 the result is 1.
        // With y=1 and aI=1 it is 1^1=0. With y=0 it is aI^aI=0. Bits where S is set are then
        // cleared.
        state.by = state.y | state.aI;
        state.by = state.aI ^ state.by;
        state.by &= ~state.S;
        // bN, d, ao, g and cD are reset from y and aI. All their earlier values were consumed
        // before this point in the call.
        state.bN = ~state.y;
        state.d = state.aI & ~state.y;
        state.d |= state.S;
        state.ao = state.aI ^ state.y;
        state.g = state.ao & state.S;
        state.cD = state.y | state.aI;
        // The same three-step pattern repeats for bU and bQ. Each is ANDed with bz, XORed with a
        // partner word, and then kept only at cf bits where that result is zero, before being
        // folded into aP and Q respectively.
        state.bU &= state.bz;
        state.bU = state.cm ^ state.bU;
        state.bU = state.cf & ~state.bU;
        state.an = state.bz & ~state.an;
        state.an = state.r ^ state.an;
        state.bU = state.an ^ state.bU;
        state.aP ^= state.bU;
        // bU and an both hold aP & ~bs at this point. They are separate words, so later steps can
        // change one without the other.
        state.bU = state.aP & ~state.bs;
        state.an = state.aP & ~state.bs;
        state.bQ &= state.bz;
        state.bQ = state.cj ^ state.bQ;
        state.bQ = state.cf & ~state.bQ;
        state.bQ = state.aa ^ state.bQ;
        state.Q ^= state.bQ;
        state.bQ = state.bu & ~state.Q;
        state.aa = ~state.Q;
        // cj is rebuilt from M, from cr (still U ^ ci) and from ay. It then flows through bB and
        // cF into br, which ends the opening block's contribution to br.
        state.cj = state.M & ~state.cr;
        state.cj = state.ci ^ state.cj;
        state.cj |= state.ay;
        state.cj = state.bt ^ state.cj;
        state.bB ^= state.cj;
        state.cF ^= state.bB;
        // br changes here. Every read of br below uses this new value, while the read at the top
        // of the method used the value left by the previous call.
        state.br ^= state.cF;
        state.cB &= ~state.br;
        state.cB = state.cx ^ state.cB;
        state.cx = state.br | state.aK;
        state.cx = state.bv ^ state.cx;
        state.cx = state.aT & ~state.cx;
        state.cx = state.a ^ state.cx;
        state.cx |= state.aF;
        state.aS &= ~state.br;
        state.aS = state.bI ^ state.aS;
        state.aS = state.aT & ~state.aS;
        // The old bM is the masked operand here, not br. The result keeps br bits where the old bM
        // is zero, and is then XORed with ch.
        state.bM = state.br & ~state.bM;
        state.bM = state.ch ^ state.bM;
        state.bI = state.aK & ~state.br;
        state.bI = state.ch ^ state.bI;
        state.aO |= state.br;
        state.aO = state.cy ^ state.aO;
        state.aO = state.aT & ~state.aO;
        state.aO = state.bM ^ state.aO;
        state.W |= state.br;
        state.W = state.R ^ state.W;
        state.W &= state.aT;
        state.W = state.bI ^ state.W;
        state.W |= state.aF;
        state.W = state.aO ^ state.W;
        // bC takes in W. The block that follows combines the new bC with the X and am functions
        // derived earlier, filling W, aO, bI, R, cy, ch, a, bv, bB, bw, bp and ai, which the w
        // step later masks.
        state.bC ^= state.W;
        state.W = state.bC & ~state.X;
        state.W = state.aH ^ state.W;
        state.W &= state.o;
        state.aO = state.bC & ~state.X;
        state.aO = state.X ^ state.aO;
        state.W = state.aO ^ state.W;
        state.bI = state.bC & state.ai;
        state.bI = state.aw ^ state.bI;
        state.aM = state.bI ^ state.aM;
        state.R = state.bC & ~state.ai;
        // bM is taken from R, which is bC & ~ai, before R is widened with o on the next line.
        state.bM = state.R & ~state.o;
        state.bM = state.bI ^ state.bM;
        state.R = state.o | state.R;
        state.R = state.aO ^ state.R;
        state.aO = state.bC & ~state.bp;
        state.aO = state.bp ^ state.aO;
        state.aO |= state.o;
        state.bI = state.bC & state.bp;
        state.bI = state.i ^ state.bI;
        state.cy = state.bC & state.X;
        state.cy = state.aw ^ state.cy;
        state.aw = state.bC & ~state.am;
        state.aw = state.am ^ state.aw;
        state.ch = state.bC & ~state.am;
        state.ch &= ~state.o;
        state.ch = state.aw ^ state.ch;
        state.aw = state.bC & state.ai;
        state.a = state.bC & state.aH;
        state.a = state.am ^ state.a;
        state.bv = state.bC & ~state.ai;
        state.bv = state.aH ^ state.bv;
        state.cF = state.bC & state.i;
        state.bB = state.bC & state.am;
        state.bB = state.i ^ state.bB;
        state.bB &= ~state.o;
        state.bB = state.cy ^ state.bB;
        // cy becomes the XOR of X, bC and o. The cy value built a few lines earlier has already
        // been consumed by bB.
        state.cy = state.X ^ state.bC;
        state.cy ^= state.o;
        state.bw ^= state.bC;
        state.bw = state.o & ~state.bw;
        state.bw = state.aw ^ state.bw;
        state.bp = state.bC & ~state.bp;
        state.bp |= state.o;
        state.bp = state.a ^ state.bp;
        state.ai = state.bC & state.ai;
        state.ai = state.am ^ state.ai;
        state.ai &= state.o;
        state.ai = state.aw ^ state.ai;
        state.aK ^= state.br;
        state.aS ^= state.aK;
        state.aK = state.br | state.cz;
        state.aK = state.s ^ state.aK;
        state.bL = state.aK ^ state.bL;
        state.bL &= ~state.aF;
        state.aK = state.cA & ~state.br;
        state.aK = state.cC ^ state.aK;
        // ci becomes aK ^ ci, and aK then holds the complement of the new ci. Later readers of aK
        // therefore see ~ci, not the value built on the lines just above.
        state.ci = state.aK ^ state.ci;
        state.aK = ~state.ci;
        state.s = state.aJ & state.br;
        state.s = state.af ^ state.s;
        state.I ^= state.s;
        state.s = state.I & ~state.bu;
        state.a = state.bu & ~state.I;
        state.i = state.I & state.bu;
        state.cj = state.bu & ~state.i;
        state.bt = state.I ^ state.bu;
        state.r = state.bt & state.Q;
        state.cm = ~state.I;
        state.aR = state.I | state.bu;
        state.cv = state.aR & ~state.bu;
        state.cb = state.br | state.cb;
        state.cb = state.bk ^ state.cb;
        state.cb &= state.aT;
        state.cA = state.br & ~state.cA;
        state.cA = state.cC ^ state.cA;
        // be takes in cA. cA is then reused as be & bs, and cC as be & ~aP, so both old values
        // must be read before this line.
        state.be ^= state.cA;
        state.cA = state.be & state.bs;
        state.cC = state.be & ~state.aP;
        state.ck = state.br | state.ck;
        state.ck = state.cg ^ state.ck;
        state.bO ^= state.ck;
        state.bL ^= state.bO;
        state.u ^= state.bL;
        state.t &= state.br;
        state.t = state.cz ^ state.t;
        state.t = state.aT & ~state.t;
        state.t = state.cB ^ state.t;
        state.t &= ~state.aF;
        state.t = state.aS ^ state.t;
        state.bF ^= state.t;
        state.t = state.bF & state.y;
        state.cg &= ~state.br;
        state.cg = state.as ^ state.cg;
        state.cb ^= state.cg;
        state.cx ^= state.cb;
        // cx also takes in U before U is rewritten further down. cb, cg and as then hold the OR,
        // the AND and the complement forms of the new cx against S.
        state.cx ^= state.U;
        state.cb = state.cx | state.S;
        state.cg = state.cx & state.S;
        state.as = ~state.cx;
        state.aJ = state.br | state.aJ;
        state.aJ = state.af ^ state.aJ;
        state.bT ^= state.aJ;
        state.aJ = ~state.bT;
        state.cr = state.M & state.cr;
        state.cr = state.aV ^ state.cr;
        state.cr &= state.ay;
        // Reads the M and U produced near the start. U is replaced on this line and M shortly
        // after, so this is the last point at which those two values can be combined.
        state.U = state.M & ~state.U;
        state.U = state.C ^ state.U;
        state.cr ^= state.U;
        state.cr |= state.E;
        state.H = state.U ^ state.H;
        state.cr ^= state.H;
        state.cr = state.ac & ~state.cr;
        state.cr ^= state.ag;
        state.j ^= state.cr;
        // cr is reused as j | aL. H and the next value of cr both read it before it is replaced by
        // bi & ~cr.
        state.cr = state.j | state.aL;
        state.ag = state.bl | state.cr;
        state.ag = state.j ^ state.ag;
        state.H = state.cr & state.bi;
        state.cr = state.bi & ~state.cr;
        state.cr = state.ag ^ state.cr;
        state.ag = state.aL & ~state.j;
        // With ag = aL & ~j, aL & ~ag reduces to aL & j. For example, aL=1 and j=0 give ag=1 and
        // C=0.
        state.C = state.aL & ~state.ag;
        state.bD ^= state.ag;
        state.bD &= ~state.bi;
        state.bD = state.cc ^ state.bD;
        state.bo = state.ag ^ state.bo;
        state.M = state.j & ~state.aL;
        state.ay = state.bi & ~state.M;
        state.ay = state.bo ^ state.ay;
        state.J ^= state.ay;
        state.bX = state.M ^ state.bX;
        state.bX = state.bi & ~state.bX;
        state.bX = state.C ^ state.bX;
        state.bX = state.bE & ~state.bX;
        state.C = state.aL | state.M;
        state.ay = state.j ^ state.aL;
        state.bo = state.ay & ~state.bl;
        state.bo ^= state.ay;
        state.bo &= state.bi;
        state.bo ^= state.cc;
        state.bo = state.bE & ~state.bo;
        state.bo = state.cr ^ state.bo;
        state.bo |= state.al;
        state.bf ^= state.ay;
        state.cr = state.bf & ~state.bi;
        state.cr = state.bf ^ state.cr;
        state.cc = state.bf & state.bi;
        state.bf = state.bi & ~state.bf;
        state.bf = state.ag ^ state.bf;
        state.ag = state.bl | state.ay;
        state.ag = state.M ^ state.ag;
        state.ag = state.bi & ~state.ag;
        state.M = state.ay ^ state.bl;
        state.H = state.M ^ state.H;
        state.bX = state.H ^ state.bX;
        state.bo ^= state.bX;
        // A takes in bo. The following block derives many masked forms of A with I, bu, Q, aR, cj
        // and bF, and the e step later combines them.
        state.A ^= state.bo;
        state.bo = state.bF & ~state.A;
        state.H = state.A & state.aR;
        state.M = state.A & state.s;
        state.M = state.cv ^ state.M;
        state.aV = state.A & state.I;
        state.aV = state.bt ^ state.aV;
        state.aV &= state.Q;
        state.af = state.A ^ state.bF;
        state.aS = state.A & state.bu;
        state.aS = state.I ^ state.aS;
        state.cB = state.aS & ~state.Q;
        state.cz = state.A & ~state.I;
        state.cz = state.s ^ state.cz;
        state.cz &= ~state.Q;
        state.cv = state.A & ~state.cv;
        state.cv = state.a ^ state.cv;
        state.cv &= ~state.Q;
        state.s = state.A & ~state.i;
        state.s = state.aR ^ state.s;
        state.bL = state.A & state.bu;
        state.cB = state.bL ^ state.cB;
        state.bL = state.A & ~state.cj;
        state.bL = state.bt ^ state.bL;
        state.bO = state.Q | state.bL;
        state.ck = state.A & ~state.I;
        state.ck = state.bu ^ state.ck;
        // bk and ck both start as Q | ck, with ck still bu ^ (A & ~I). bk is later XORed with H
        // and ck with aS, so the two diverge.
        state.bk = state.Q | state.ck;
        state.ck = state.Q | state.ck;
        state.a = state.A & state.a;
        state.a = state.Q | state.a;
        state.ct = state.A & state.bF;
        // With ct = A & bF, bF & ~ct reduces to bF & ~A. For example, A=0 and bF=1 give 1.
        state.at = state.bF & ~state.ct;
        state.ba = state.bb & state.ct;
        state.bx = state.A | state.bF;
        state.aX = state.bx & ~state.bF;
        state.bJ = state.A & ~state.bF;
        state.bR = state.bb & state.bJ;
        state.bY = state.bb & state.bJ;
        state.ca = state.A & ~state.cj;
        state.ca = state.aR ^ state.ca;
        state.a = state.ca ^ state.a;
        state.bO = state.ca ^ state.bO;
        state.ca = state.A & ~state.aR;
        state.ca = state.aR ^ state.ca;
        state.ca = state.Q | state.ca;
        state.ca = state.H ^ state.ca;
        state.H = state.A & ~state.cj;
        state.au = state.Q | state.H;
        state.au = state.bL ^ state.au;
        state.bk = state.H ^ state.bk;
        state.H = state.A & ~state.bt;
        state.bL = state.H & ~state.Q;
        state.bL = state.s ^ state.bL;
        state.r = state.H ^ state.r;
        state.H = state.A & ~state.bu;
        state.H = state.bu ^ state.H;
        state.H &=  ~state.Q;
        state.H = state.aS ^ state.H;
        state.aS = state.A & ~state.I;
        state.aS = state.bt ^ state.aS;
        state.ck = state.aS ^ state.ck;
        // Q is overwritten only after every read of its earlier value in this block. The steps
        // that follow, including the later r step, see this new Q.
        state.Q = state.aS & ~state.Q;
        state.Q = state.M ^ state.Q;
        state.cv = state.aS ^ state.cv;
        state.aR = state.A & state.aR;
        state.aR = state.i ^ state.aR;
        state.bQ ^= state.aR;
        state.aR = state.j & ~state.bl;
        state.i = state.aR & state.bi;
        state.i = state.bE & state.i;
        state.i ^= state.cr;
        state.i |= state.al;
        state.cr = state.j & state.aL;
        state.K = state.cr ^ state.K;
        state.K &= state.bi;
        state.cr = state.j & ~state.bl;
        state.cr = state.ay ^ state.cr;
        state.ag = state.cr ^ state.ag;
        state.ag = state.bE & ~state.ag;
        state.ag = state.bf ^ state.ag;
        state.ag = state.al & state.ag;
        state.ag = state.bX ^ state.ag;
        // E changes here. The lines after it derive the combinations of S and E (XOR, AND, both
        // AND-NOTs, OR and the complement of E) that the block after ac combines.
        state.E ^= state.ag;
        state.ag = state.S ^ state.E;
        state.bX = state.S & state.E;
        state.bf = state.S & ~state.E;
        // With bf = S & ~E, E | bf equals E | S. Bits where cx is set are then cleared.
        state.cr = state.E | state.bf;
        state.cr &= ~state.cx;
        state.ay = state.E & ~state.S;
        // With ay = E & ~S, E & ~ay reduces to E & S. For example, E=1 and S=0 give ay=1 and aS=0.
        state.aS = state.E & ~state.ay;
        state.M = state.aS & ~state.cx;
        state.bt = state.cx | state.aS;
        state.s = state.S | state.E;
        state.bh = ~state.E;
        state.ar = state.bl | state.j;
        state.ar = state.C ^ state.ar;
        state.C = state.bi | state.ar;
        state.C = state.aR ^ state.C;
        state.C = state.bE & state.C;
        state.C = state.bD ^ state.C;
        state.i ^= state.C;
        // O takes in i, and i is reused to hold the complement of the new O.
        state.O ^= state.i;
        state.i = ~state.O;
        state.K = state.ar ^ state.K;
        state.K = state.bE & state.K;
        state.cc = state.ar ^ state.cc;
        state.K = state.cc ^ state.K;
        state.K &= ~state.al;
        state.K = state.J ^ state.K;
        // m takes in K. K, J, cc, ar, C, bD and aR are then rebuilt from m and u for the bK block
        // near the end.
        state.m ^= state.K;
        state.K = state.u & ~state.m;
        state.J = state.K & ~state.bs;
        state.cc = state.m ^ state.u;
        state.ar = state.m & ~state.u;
        state.C = state.ar | state.u;
        state.bD = ~state.m;
        state.aR = state.u & state.m;
        // Combines the U set just after the opening block with the aN widened by ay at the top.
        // Neither word has changed since, so this pairing depends on those two lines staying where
        // they are.
        state.aN = state.U ^ state.aN;
        state.aQ = state.aN ^ state.aQ;
        state.aQ &= state.ac;
        state.aQ = state.av ^ state.aQ;
        // aj takes in aQ. The long run that follows masks aj with N, bG, cp, cE, aW, bV, bS, h, b,
        // bZ, bg and aY, each into its own word.
        state.aj ^= state.aQ;
        state.aQ = state.aj & ~state.aW;
        state.aQ = state.bG ^ state.aQ;
        state.av = state.aj & ~state.N;
        state.av = state.b ^ state.av;
        state.av &= ~state.p;
        state.av = state.aD ^ state.av;
        state.aN = state.aj & ~state.N;
        state.aN = state.N ^ state.aN;
        state.aN |= state.F;
        state.U = state.aj & state.bG;
        state.U = state.N ^ state.U;
        state.aU = state.aj & state.cp;
        state.aU = state.bZ ^ state.aU;
        state.bj ^= state.aU;
        state.aU = state.aj & ~state.bG;
        state.aU = state.b ^ state.aU;
        state.aq = state.aj & state.cp;
        state.aN = state.aq ^ state.aN;
        state.aN &= state.x;
        state.aq = state.aj & ~state.cE;
        state.aq = state.p | state.aq;
        state.aq = state.U ^ state.aq;
        state.U = state.aj & ~state.aW;
        state.U = state.bZ ^ state.U;
        state.n = state.aj & state.cp;
        state.n = state.aW ^ state.n;
        state.n |= state.F;
        state.bV = state.aj & ~state.bV;
        state.bV = state.bA ^ state.bV;
        // cd takes in bV. bV is then reused for cd & aI & ~y with aI XORed on, the first of many
        // combinations of cd, aI, y and S in this block.
        state.cd ^= state.bV;
        state.bV = state.cd & state.aI;
        state.bV &= ~state.y;
        state.bV = state.aI ^ state.bV;
        state.g ^= state.bV;
        state.bA = state.aI & ~state.cd;
        state.bA &= ~state.y;
        state.bA = state.aI ^ state.bA;
        state.bH = state.cd & ~state.aI;
        state.bm = state.bH & ~state.y;
        state.bm = state.bH ^ state.bm;
        state.by = state.bm ^ state.by;
        // bm and bH both become y | bH. bm is then XORed with aI, while bH keeps the OR for the ah
        // step.
        state.bm = state.y | state.bH;
        state.bm = state.aI ^ state.bm;
        state.bH = state.y | state.bH;
        state.aB = state.cd | state.aI;
        state.aB ^= state.y;
        state.aB &= state.S;
        state.bc = state.cd & ~state.y;
        state.bc = state.aI ^ state.bc;
        state.bW = state.S | state.bc;
        state.bW = state.bV ^ state.bW;
        state.bV = state.bc & ~state.S;
        state.bV = state.aI ^ state.bV;
        state.aB = state.bc ^ state.aB;
        state.bc = ~state.cd;
        state.aC = state.cd ^ state.aI;
        state.cD = state.aC ^ state.cD;
        state.ah = state.S | state.cD;
        state.ah = state.bH ^ state.ah;
        state.cD &= ~state.S;
        state.bH = state.y | state.aC;
        state.bH = state.cd ^ state.bH;
        state.q = state.S | state.bH;
        state.q = state.aI ^ state.q;
        // q and bH both read S | bH from the same intermediate. They then diverge by the word each
        // one is XORed with, aI for q and bm for bH.
        state.bH = state.S | state.bH; 
        state.bH = state.bm ^ state.bH; 
        state.bm = state.y | state.aC;
        state.bm = state.aI ^ state.bm;
        // (bm & ~S) ^ bm reduces to bm & S. For example, bm=1 and S=0 give 1^1=0.
        state.aI = state.bm & ~state.S;
        state.aI = state.bm ^ state.aI;
        state.bm = state.aC ^ state.y;
        state.d = state.bm ^ state.d; 
        state.bm = state.aC & ~state.y;
        state.bm = state.cd ^ state.bm;
        state.cD = state.bm ^ state.cD;
        state.aC = state.aC & state.S;
        state.aC = state.ao ^ state.aC;
        state.cd &= ~state.S;
        state.cd = state.bA ^ state.cd;
        state.bS = state.aj & ~state.bS;
        state.bS = state.cq ^ state.bS;
        // c takes in bS, and everything down to the bE step reads this new c.
        state.c ^= state.bS;
        state.bS = state.bb & state.c;
        state.bS = state.af ^ state.bS;
        state.cq = state.bF & state.c;
        state.aX |= state.c;
        state.aX = state.bo ^ state.aX;
        state.bA = state.c & ~state.y;
        state.ao = state.bA ^ state.bF;
        state.bm = state.bF & state.bA;
        state.bm = state.bA ^ state.bm;
        state.bm &= state.bT;
        state.bA = state.bx & ~state.c;
        state.bA = state.bJ ^ state.bA;
        state.ax = state.c | state.at;
        state.ax = state.k & ~state.ax;
        state.ct ^= state.c;
        state.ba = state.ct ^ state.ba;
        state.ba = state.k & ~state.ba;
        state.ba = state.bS ^ state.ba;
        state.bS = state.c | state.bx;
        state.bS = state.bx ^ state.bS;
        state.bR = state.bS ^ state.bR;
        state.bR = state.k & state.bR;
        state.ct = state.c | state.y;
        state.cn = state.bF & ~state.ct;
        state.cn = state.ct ^ state.cn;
        state.cn |= state.bT;
        state.bm = state.ct ^ state.bm;
        state.bq = state.bF & state.ct;
        state.aZ = state.bT | state.ct;
        state.z = state.bF & state.ct;
        state.z = state.y ^ state.z;
        state.cn = state.z ^ state.cn;
        state.cn &= ~state.O;
        // (c | y) & ~y leaves c & ~y. For example, c=1 and y=1 give 0.
        state.ct &= ~state.y;

        state.z = state.bo & ~state.c;
        state.z = state.af ^ state.z; 
        state.bP = state.bb & ~state.z;
        state.az = state.bb & state.z;

        state.bd = ~state.c;
        state.cG = state.c | state.bx;
        state.cG = state.at ^ state.cG;
        state.cG = state.bb & state.cG;
        state.cG = state.aX ^ state.cG;
        state.aX = state.c | state.bF;
        state.aX = state.bx ^ state.aX;
        state.co = state.bb & ~state.aX;

        state.ak = state.y & ~state.c;
        state.cH = state.bF & state.ak;
        state.cH &= ~state.bT;
        state.cI = state.bT | state.ak;
        state.cI = state.ao ^ state.cI;
        state.ao = state.bF & state.ak;
        state.ak &= state.bT;

        state.cJ = state.bJ & ~state.c;
        state.cJ = state.k & ~state.cJ;
        state.cK = state.c ^ state.y;
        state.cL = state.cK & ~state.bT;
        state.cM = state.bF & ~state.cK;
        state.cM = state.y ^ state.cM;
        state.ak = state.cM ^ state.ak;
        state.ak |= state.O;
        state.ak = state.bm ^ state.ak;
        state.ao = state.cK ^ state.ao;
        state.cL = state.ao ^ state.cL;
        state.cL &= ~state.O;
        state.ao = state.bx & ~state.c;
        state.ao = state.af ^ state.ao;
        state.ao = state.bb & state.ao;
        state.ao = state.z ^ state.ao;
        state.ax = state.ao ^ state.ax;
        state.ax |= state.I;
        state.af &= ~state.c;
        state.az = state.af ^ state.az;
        state.at = state.c | state.at;
        state.at = state.bF ^ state.at;
        state.ao = state.at | state.bb;
        state.ao = state.z ^ state.ao;
        state.cJ = state.ao ^ state.cJ;
        state.ax = state.cJ ^ state.ax;
        // T takes in ax. T is not read anywhere else in this method, so this is its only update in
        // the call.
        state.T ^= state.ax;
        state.bP = state.at ^ state.bP;
        state.bx = state.bx & ~state.c;
        state.bx = state.bF ^ state.bx;
        state.co = state.bx ^ state.co;
        state.bx = state.bx & ~state.bb;

        state.bx = state.aX ^ state.bx;
        state.bR = state.bx ^ state.bR;
        state.bR |= state.I;
        state.bx = state.c & state.y;
        state.aX = state.bT | state.bx;
        // aX reads the t set from bF & y back in the bF step, before t is reassigned a few lines
        // below.
        state.aX = state.t ^ state.aX;   
        state.aX = state.O | state.aX;
        state.bq = state.bx ^ state.bq;
        state.t = state.bF & state.bx;
        state.at = state.O | state.t;
        state.aX = state.t ^ state.aX;
        state.t = state.bF & ~state.bx;
        state.t = state.c ^ state.t;
        state.t = state.t & ~state.bT;
        state.t = state.bq ^ state.t;
        state.bq = state.bF & ~state.bx;
        state.bq = state.bT | state.bq;
        state.bq = state.cK ^ state.bq;
        state.at = state.bq ^ state.at;

        state.cq = state.bx ^ state.cq;
        state.bq = state.bF & ~state.bx;
        state.bq = state.y ^ state.bq;
        state.cH = state.bq ^ state.cH;
        state.cH &= ~state.O;
        state.cH = state.cI ^ state.cH; 
        state.bx = state.y & ~state.bx;

        state.bx = state.bF & ~state.bx;
        state.bx = state.ct ^ state.bx;
        state.bx = state.bT & ~state.bx;

        state.ct = state.bF & state.c;
        state.ct = state.c ^ state.ct;
        state.ct &= ~state.bT;
        state.ct = state.cq ^ state.ct;

        state.cq = state.bF & ~state.c;
        state.cq = state.bF ^ state.cq;

        state.y = state.cq & ~state.bb;
        state.y = state.bS ^ state.y;
        state.y = state.k & ~state.y;
        // y gets its last value here. Only bR reads it afterwards, so every earlier step saw the y
        // left by the y step.
        state.y = state.cG ^ state.y;

        state.bR = state.y ^ state.bR;
        state.bR ^= state.N;

        state.cq = state.bb & state.cq;
        state.cq = state.bA ^ state.cq;
        state.cq &= state.k;
        state.cq = state.co ^ state.cq;
        state.cq &= ~state.I;
        state.cq = state.ba ^ state.cq;
        state.ae ^= state.cq;
        // ae ends as the complement of ae ^ cq. For example, ae=1 and cq=1 give 0 and then 1.
        state.ae = ~state.ae;

        state.bo &= ~state.c;
        state.bo = state.A ^ state.bo;
        state.bY = state.bo ^ state.bY;
        state.bY = state.k & ~state.bY;
        state.bY = state.bP ^ state.bY;

        state.bP = state.bF & state.c;
        state.bP = state.cK ^ state.bP;
        state.bx = state.bP ^ state.bx;
        state.cn = state.bx ^ state.cn;
        state.aZ = state.bP ^ state.aZ;
        state.aZ &= ~state.O;
        state.aZ = state.ct ^ state.aZ;
        state.bT = state.bP & ~state.bT;
        state.bT = state.cM ^ state.bT;
        state.bT |= state.O;
        state.bT = state.t ^ state.bT;
        state.c = state.bJ ^ state.c;
        state.c = state.bb & ~state.c;
        state.c = state.af ^ state.c;
        state.c = state.k & state.c;
        state.c = state.az ^ state.c;
        state.c |= state.I;
        state.c = state.bY ^ state.c;
        // bE takes the c computed above. c is then reused as a temporary built from aU and p, so
        // that earlier value of c reaches no other word.
        state.bE = state.c ^ state.bE;

        state.bG = state.aj & ~state.bG;
        state.aD = state.aj & ~state.aD;
        state.aD = state.h ^ state.aD;
        state.aD |= state.F;
        state.aD = state.aU ^ state.aD;
        state.aD = state.x & ~state.aD;
        state.aU = state.aj & ~state.h;
        state.c = state.aU & ~state.p;
        state.c = state.aj ^ state.c;
        state.n = state.c ^ state.n;
        state.n = state.x & ~state.n;
        state.aU |= state.p;
        state.b = state.aj & state.b;
        state.b = state.N ^ state.b;
        state.b &= state.p;
        state.N = state.aj & ~state.bZ;
        state.N = state.h ^ state.N;
        state.N |= state.p;
        state.N = state.aQ ^ state.N;
        state.N |= state.F;
        state.N = state.aq ^ state.N;
        state.aD = state.N ^ state.aD;
        // Y takes in aD, and aD is reused to hold the complement of the new Y.
        state.Y ^= state.aD;
        state.aD = ~state.Y;
        state.bZ = state.bZ ^ state.aj;
        state.aU = state.bZ ^ state.aU;
        state.bg = state.aj & ~state.bg;
        state.bg = state.aA ^ state.bg;
        // w takes in bg. The following lines mask the words from the bC block with w and E and
        // fold them into ad, D, bi and Z.
        state.w ^= state.bg;
        state.cF = state.w & ~state.cF;
        state.cF = state.bM ^ state.cF;
        state.aM = state.w & ~state.aM;
        state.aM = state.aO ^ state.aM;
        state.aM &= state.E;
        state.W = state.w & state.W;
        state.W = state.bw ^ state.W;
        state.aM = state.W ^ state.aM;
        state.ad ^= state.aM;
        state.ad = ~state.ad;
        state.bv = state.w & state.bv;
        state.bv = state.bp ^ state.bv;
        state.aH = state.w & state.aH;
        state.aH = state.R ^ state.aH;
        state.aH = state.E & ~state.aH;
        state.aH = state.cF ^ state.aH;
        state.D ^= state.aH;
        state.ch = state.w & ~state.ch;
        state.ch = state.cy ^ state.ch;
        state.aw = state.w & ~state.aw;
        state.aw = state.ai ^ state.aw;
        state.aw &= state.E;
        state.aw = state.ch ^ state.aw;
        state.bi ^= state.aw;
        state.bI = state.w & state.bI;
        state.bI = state.bB ^ state.bI;
        state.bI = state.E & ~state.bI;
        state.bI = state.bv ^ state.bI;
        state.Z ^= state.bI;
        state.Z = ~state.Z;

        state.aY = state.aj & state.aY;
        state.aY = state.B ^ state.aY;
        // e takes in aY. The lines that follow mask the words from the A block with e and Y and
        // fold them into h, cf, V and v.
        state.e ^= state.aY; 
        state.ca = state.e & ~state.ca;
        state.ca = state.au ^ state.ca;
        state.r = state.e & state.r;
        state.r = state.Q ^ state.r;
        state.r |= state.Y;
        state.bk = state.e & ~state.bk;
        state.bk = state.bQ ^ state.bk;
        state.bk &= ~state.Y;

        state.bO = state.e & ~state.bO;
        state.bO = state.cv ^ state.bO;
        state.r = state.bO ^ state.r;
        state.h = state.r ^ state.h;

        state.h = ~state.h;
        state.aV = state.e & ~state.aV;
        state.aV = state.H ^ state.aV;
        state.bL = state.e & state.bL;
        state.bL = state.cj ^ state.bL;
        state.bL |= state.Y;
        state.bL = state.ca ^ state.bL;
        state.cf ^= state.bL;
        state.cf = ~state.cf;
        state.cz = state.e & ~state.cz;
        state.cz = state.a ^ state.cz;
        state.bk = state.cz ^ state.bk;
        state.V ^= state.bk;

        state.cB = state.e & state.cB;
        state.cB = state.ck ^ state.cB;
        state.cB |= state.Y;
        state.cB = state.aV ^ state.cB;
        state.v ^= state.cB;
        // (aj & ~aW) ^ aW equals aj | aW. aj=1, aW=0 gives 1. aj=0, aW=1 gives 1. Both 1 gives
        // 0^1=1. Both 0 gives 0.
        state.cB = state.aj & ~state.aW;
        state.cB = state.aW ^ state.cB;

        state.cu = state.cB ^ state.cu;
        state.cu &= ~state.F;
        state.cu = state.av ^ state.cu;
        state.cu = state.x & ~state.cu;
        state.b = state.cB ^ state.b;
        state.b |= state.F;
        state.b = state.bj ^ state.b;
        state.cu = state.b ^ state.cu;
        // ac takes in cu. cu is reused as S ^ ac, and the block below builds its combinations of
        // ac with S, E, ay, bf, cx and ci.
        state.ac ^= state.cu;
        state.cu = state.S ^ state.ac;

        state.b = state.ac | state.s;
        state.b = state.ag ^ state.b;
        state.b = state.cx | state.b;
        state.bj = state.ac | state.E;
        state.bj = state.ag ^ state.bj;
        state.M = state.bj ^ state.M;

        state.bj = state.ay & ~state.ac;
        state.cr = state.bj ^ state.cr;
        state.cr = state.ci | state.cr;
        state.av = state.ac | state.ay;
        state.av = state.E ^ state.av;
        state.aW = state.ag & ~state.ac;
        state.s = state.ac | state.s;
        state.s = state.S ^ state.s;
        state.aV = state.cx | state.s;
        state.cb = state.s ^ state.cb;
        state.cb = state.ci | state.cb;
        state.Y = state.bX & ~state.ac;
        state.Y &= ~state.cx;
        state.Y = state.ci | state.Y;
        state.ck = state.ac | state.E;
        state.ck = state.aS ^ state.ck;
        state.aS = state.ay & ~state.ac;
        state.aS = state.ay ^ state.aS;
        state.aS = state.cx | state.aS;
        state.bk = state.E & ~state.ac;
        state.aS = state.bk ^ state.aS;
        // (ac | E) ^ E reduces to ac & ~E. For example, ac=1 and E=1 give 1^1=0. Bits where cx is
        // set are then cleared.
        state.bk = state.ac | state.E;
        state.bk = state.E ^ state.bk;
        state.bk &= ~state.cx;
        state.bk = state.aW ^ state.bk;
        state.aW = state.bf & ~state.ac;
        state.aW = state.bf ^ state.aW;
        state.cz = state.cx | state.aW;
        state.cz = state.cu ^ state.cz;
        state.cu = state.S & ~state.ac;
        state.cu = state.E ^ state.cu;
        state.b = state.cu ^ state.b;
        state.Y = state.b ^ state.Y; 
        state.cu = state.cx & state.cu;
        state.cu = state.bj ^ state.cu;
        state.cb = state.cu ^ state.cb;
        state.cb &= ~state.X;
        // S is overwritten only after all reads of its earlier value. It serves as a temporary
        // through these lines and is finally set to ~ac.
        state.S = state.ac | state.S;
        state.S = state.ay ^ state.S;
        state.aV = state.S ^ state.aV;
        state.S = state.ac | state.ay;
        state.S &= ~state.cx;
        state.S = state.s ^ state.S;
        state.S = state.ci | state.S;
        state.S = state.bk ^ state.S;
        state.cb = state.S ^ state.cb;
        state.cb ^= state.aj;
        // cb ends as the complement of the accumulated cb ^ aj, so each bit is 1 exactly where
        // those two agree.
        state.cb = ~state.cb;
        state.S = ~state.ac;
        state.bk = state.ay & ~state.ac;
        state.bk = state.bX ^ state.bk;
        state.bX = state.cx | state.bk;
        state.bX = state.aW ^ state.bX;
        state.bX &= ~state.ci;
        state.bX = state.M ^ state.bX;
        state.bk &= ~state.cx;
        state.bk = state.ck ^ state.bk;
        state.bk &= ~state.ci;
        state.bk = state.cz ^ state.bk;
        state.cz = state.bf & ~state.ac;
        state.cz = state.ag ^ state.cz;
        state.cg = state.cz ^ state.cg;
        state.cg = state.ci | state.cg;
        state.cg = state.aS ^ state.cg;
        state.cg = state.X | state.cg;
        state.cg = state.bX ^ state.cg;
        state.j ^= state.cg;
        state.cx = state.cz & ~state.cx;
        state.cx = state.av ^ state.cx;
        state.cr = state.cx ^ state.cr;
        state.cr &= ~state.X;
        state.cr = state.bk ^ state.cr;
        // br is updated a second time in this call. Nothing below reads it, so the next call's
        // opening block starts from this value.
        state.br ^= state.cr;
        state.ay = state.ac | state.ay;
        state.ay = state.bf ^ state.ay;
        state.bt = state.ay ^ state.bt;
        state.bt &= ~state.ci;
        state.bt = state.aV ^ state.bt;
        state.bt = state.X | state.bt;
        state.bt = state.Y ^ state.bt;
        state.bz ^= state.bt;
        state.bz = ~state.bz;

        state.cB = state.p | state.cB;
        state.cB &= ~state.F;

        state.cB = state.aU ^ state.cB;
        state.n = state.cB ^ state.n;
        // G takes in n. The lines that follow mask with G to fill bH, bW, cd, aZ, aI, ah, ak, q,
        // bV and aX.
        state.G ^= state.n;
        state.cL = state.G | state.cL;
        state.cL = state.bT ^ state.cL;
        state.L ^= state.cL;

        state.bH = state.G & ~state.bH;
        state.bH = state.g ^ state.bH;
        state.bH = state.ci & ~state.bH;
        state.bW = state.G & state.bW;
        state.bW = state.aB ^ state.bW;
        state.bW &= ~state.ci;
        state.cd = state.G & state.cd;
        state.cd = state.ci | state.cd;
        state.aZ |= state.G;
        state.aZ = state.cn ^ state.aZ;
        state.aL = state.aZ ^ state.aL;
        state.aI = state.G & ~state.aI;
        state.aI = state.d ^ state.aI;
        state.bW = state.aI ^ state.bW;
        state.aF = state.bW ^ state.aF; 
        state.aF = ~state.aF;
        state.bH = state.aI ^ state.bH;
        state.bH = state.bH ^ state.F;
        state.bH = ~state.bH;
        state.ah = state.G & state.ah;
        state.ah = state.cD ^ state.ah;
        state.cd = state.ah ^ state.cd;
        state.P ^= state.cd;
        state.ak = state.ak & ~state.G;
        state.ak = state.cH ^ state.ak;
        state.ap ^= state.ak;
        state.q = state.G & ~state.q;
        state.q = state.by ^ state.q;
        // ci is reused as q & ~ci, then XORed with bV and folded into aG.
        state.ci = state.q & ~state.ci;
        state.bV = state.G & ~state.bV;
        state.bV = state.aC ^ state.bV; 
        state.ci = state.bV ^ state.ci;
        state.aG ^= state.ci;
        state.aX = state.aX & ~state.G;
        state.aX = state.at ^ state.aX;
        state.aX = state.aX ^ state.p;
        state.aX = ~state.aX;
        // cp and cE are rebuilt from aj, p and bG. F is then replaced by cE & ~F, and its old
        // value is read only inside that expression.
        state.cp = state.aj & state.cp;
        state.cp = state.cE ^ state.cp;
        state.cE = state.cp & ~state.p;
        state.cE = state.bG ^ state.cE;
        state.F = state.cE & ~state.F;
        state.cp = state.p | state.cp;
        state.cp = state.U ^ state.cp;
        state.F = state.cp ^ state.F;
        state.aN = state.F ^ state.aN;

        // bK takes in aN. Every line below reads the new bK, and the last line stores its
        // complement in U.
        state.bK = state.aN ^ state.bK;
        

        state.aN = state.be & ~state.bK;
        state.aR = state.aR & ~state.bK;
        state.aR = state.u ^ state.aR;
        state.aR &= state.bs;

        state.F = state.aP & state.bK;
        state.cp = state.F & ~state.bs;
        state.cp = state.be & state.cp;
        state.cp = state.bC & ~state.cp;
        
        state.U = state.C & ~state.bK;
        state.U = state.u ^ state.U;
        // cE is taken from p = bs | bK before p is widened with be. cE and p therefore match where
        // be is 0, and where be is 1 cE is 0 while p is 1.
        state.p = state.bs | state.bK;
        state.cE = state.p & ~state.be;
        state.p |= state.be;
        state.bG = state.u & ~state.bK;
        state.bG = state.ar ^ state.bG;
        state.bG = state.bs & ~state.bG;
        state.aj = state.m & ~state.bK;
        state.aj = state.u ^ state.aj;
        state.aj |= state.bs;
        state.aj = state.cc ^ state.aj;
        state.aj = state.e & ~state.aj;

        state.at = state.bK | state.u;
        state.at = state.cc ^ state.at;
        state.ci = state.at & ~state.bs;
        state.ci = state.U ^ state.ci;
        state.aR = state.at ^ state.aR;
        state.aj = state.aR ^ state.aj;
        state.aR = state.aP & ~state.bK;
        
        state.at = state.aR & ~state.bs;
        state.at = state.F ^ state.at;
        state.aN = state.at ^ state.aN;
        
        state.at = state.be & state.aR;
        
        state.U = state.aR & ~state.bs;
        state.cC = state.U ^ state.cC;
        state.cC = state.bC & state.cC;
        state.cC = state.cE ^ state.cC;
        state.cC &= ~state.am;
        // aR ends as the XOR of aP & ~bK, bs and be. For example, the inputs 1, 1 and 0 give 0.
        state.aR ^= state.bs;
        state.aR = state.aR ^ state.be;
        state.cE = state.bK | state.cc;
        state.cE = state.u ^ state.cE;
        state.U = state.bK | state.u;
        state.U = state.K ^ state.U;
        state.U &= ~state.bs;
        state.bV = state.bK | state.m;
        state.bV = state.u ^ state.bV;
        state.bV = state.bs & ~state.bV;
        state.bV = state.cc ^ state.bV;
        state.bV = state.e & state.bV;
        state.aC = state.bK & ~state.bs;
        state.aC = state.F ^ state.aC;

        // K keeps only the bits where bK is 0, is ORed with bs, and is XORed with cE, before it
        // joins bV.
        state.K = state.K & ~state.bK;
        state.K = state.bs | state.K;
        state.K = state.cE ^ state.K;
        state.bV = state.K ^ state.bV;
        state.cc = state.bK | state.cc;
        state.cc = state.m ^ state.cc;
        state.U = state.cc ^ state.U;
        state.U = state.e & state.U;
        state.U = state.ci ^ state.U;
        // ci becomes (U & bu) ^ aj and is folded into l. U itself is then widened with bu and
        // XORed with aj before it enters aT.
        state.ci = state.U & state.bu;
        state.ci = state.aj ^ state.ci;
        state.l ^= state.ci;
        state.U = state.bu | state.U;
        state.U = state.aj ^ state.U;
        state.aT = state.U ^ state.aT;
        state.bG = state.cc ^ state.bG;
        state.bG = state.e & ~state.bG;
        // cc and U get their last values for the call from bs and bK. U ends as the complement of
        // bK.
        state.cc = state.bs | state.bK;
        state.U = ~state.bK;
	}
}
