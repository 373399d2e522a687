package dns;

/** A DNS answer's records; isIpv6 is set when no record of the type asked came back. */
public class DNSData {
    public DNS[] dns;
    public boolean isIpv6;
}
