package app.background;

/** One request to a carrier's id service, holding the answer that its reply callback fills in. */
public final class CarrierFetcher {
    /**
     * Created with the fetcher and filled in place. It is final, so it is never replaced.
     */
    public final UidResult result = new UidResult();
}
