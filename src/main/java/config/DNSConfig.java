package config;

/** HTTP-DNS record lifetimes (s): bounds, and of a negative answer. */
public final class DNSConfig {
    public static int maxOverTime = 600, overTime = 60, negativeTTLTime = 300;
}
