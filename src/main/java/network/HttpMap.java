package network;

import java.util.HashMap;

/**
 * The parameters of one request, turned into its body by the model.
 */
public class HttpMap extends HashMap<String, String> {
}
