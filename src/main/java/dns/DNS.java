package dns;

/** A record: ip (none if negative), lifetime (s), type asked. */
public class DNS {
    public String ip;
    public int overTime;
    public String requestType;
}
