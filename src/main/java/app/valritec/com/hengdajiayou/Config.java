/*
 * Holds the four strings UpdateActivity joins: server plus verFile gives the version file's URL,
 * server plus apkName gives the package's URL, and saveName names the saved file.
 */
package app.valritec.com.hengdajiayou;

/**
 * Where an update lives: the server folder, the package's file name there, the version file's
 * name, and the name the download is saved under on external storage.
 */
public class Config {
	final String server;
	final String apkName;
	final String verFile;
	final String saveName;

	public Config(String server, String apkName, String verFile, String saveName) {
		this.server = server;
		this.apkName = apkName;
		this.verFile = verFile;
		this.saveName = saveName;
	}
}
