package app.background;

/**
 * A carrier's id (UAID) answer as the reply callbacks fill it in: the token, the result code (the
 * codes of ChannelResult), which carrier and channel answered, the state and when.
 */
public final class UidResult {
    /**
     * Fields stay null or zero until a reply callback fills them in; nothing here checks them.
     */
    public String token;
    public String resultCode;
    public String carrierType;
    public String channel;
    public int state;
    public long timestamp;
}
