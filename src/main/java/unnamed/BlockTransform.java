package unnamed;

/**
 * One step of a bitsliced network over a CipherState.
 */
interface BlockTransform {
    /**
     * Reads one block from in and writes the result to out.
     */
    void processBlock(byte[] in, byte[] out);
}
