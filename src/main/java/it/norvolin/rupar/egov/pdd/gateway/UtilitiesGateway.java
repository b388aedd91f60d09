/*
 * Reads the whole file into one byte array with java.nio Files, so the full content is held in
 * memory at once.
 */
package it.norvolin.rupar.egov.pdd.gateway;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UtilitiesGateway {

	public static byte[] getBytesFromFile(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}
}
