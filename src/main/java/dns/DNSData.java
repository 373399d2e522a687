package dns;

/** A DNS answer's records; isIpv6: none of the type asked. */
public class DNSData {
    public DNS[] dns;
    public boolean isIpv6;
}
