package network;

/**
 * The content model's network service.
 */
public class Service {
}
