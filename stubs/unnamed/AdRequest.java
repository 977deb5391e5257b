package unnamed;

/**
 * Stand-in for the ad service's request. There is no ad network here.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
