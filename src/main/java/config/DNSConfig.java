package config;

/** HTTP-DNS settings, in seconds: a record lasts between overTime and maxOverTime; no answer lasts negativeTTLTime. */
public final class DNSConfig {
    public static int maxOverTime = 600, overTime = 60, negativeTTLTime = 300;
}
