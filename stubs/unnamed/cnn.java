package unnamed;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

/**
 * Stand-in for the outside connection helper that MessagesSender calls: it hands the URL on to
 * the MIDP runtime's Connector.
 */
public class cnn {

	public static Connection open(String url) throws IOException {
		return Connector.open(url);
	}
}
