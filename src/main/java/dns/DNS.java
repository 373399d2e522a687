package dns;

/** A resolved record: ip (none for a negative answer), how long it lasts (s), the record type asked. */
public class DNS {
    public String ip;
    public int overTime;
    public String requestType;
}
