package evnovik.app;

public interface Processor2 {
    /**
     * May return null, as NONE does, so callers must handle a null result.
     */
    ProcessResult process(InboundInfo inbound, ProcessOptions options);

    /** A processor that always returns null. */
    Processor2 NONE = (in, out) -> null;
}
