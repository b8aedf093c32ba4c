package evnovik.app;

/**
 * How a gin rummy set ended: a plain knock, the deck run out, the knocker undercut, gin (no
 * deadwood) or gin keeping all eleven cards.
 */
public enum RoundOutcome {
    Normal,
    Stalemate,
    Undercut,
    Rummy,
    /**
     * Gin where the knocker discards nothing and keeps all eleven cards.
     */
    BigRummy
}
