/*
 * Reads a manifest from the start of a file, and builds one for writing. A file begins with a
 * 4-byte version code, and read dispatches on it to a reader that parses the rest and then closes
 * the stream. Version 1 stores a length-prefixed, Java-serialized SerialManifest, checked against
 * a class-name filter while decoding. Versions 2 and 3 store a byte size followed by typed
 * scrambler entries. Each reader sets manifestOffset to the bytes it consumed.
 */
package manifest;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import scramble.impl.LeftScrambler;
import scramble.impl.MedianRightLeftLeftScrambler;
import scramble.impl.MedianRightLeftRightScrambler;
import scramble.impl.RightScrambler;
import scramble.model.ScrambleSegment;

public class ManifestLoader {

	/**
	 * These are the entry type codes written before each scrambler in versions 2 and 3. Left and
	 * right are accepted by both readers, while the median code is accepted only by version 3.
	 */
	public static final int SCRAMBLER_LEFT = 1;
	public static final int SCRAMBLER_RIGHT = 2;
	public static final int SCRAMBLER_MEDIAN_RIGHT_LEFT_RIGHT = 4;
	public static final int SCRAMBLER_ZZ_LEFT = 1 << 5;


	/**
	 * A missing file, any IOException or an unrecognised version code ends in a RuntimeException.
	 * A failed version read becomes VERSION_UNKNOWN and so reaches the default branch.
	 */
	public static BaseManifest read(File file) {
		FileInputStream fis = null;
		BaseManifest manifest = null;

		try {
			fis = new FileInputStream(file);
			DataInputStream dis = null;

			dis = new DataInputStream(fis);

			ManifestVersion version = readVersion(dis);

			switch (version) {
				case VERSION_1:
					manifest = readSerialManifest(dis);
					break;
				case VERSION_2:
					manifest = readVersion2Manifest(dis);
					break;
				case VERSION_3:
					manifest = readVersion3Manifest(dis);
					break;
				default:
					throw new RuntimeException("Unknown Manifest Version");
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Scrambled File not found.");

		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("Failed to read manifest.");
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}


		return manifest;
	}

	/**
	 * Chooses the concrete class for a version without reading anything. VERSION_UNKNOWN has no
	 * case and falls through to the exception.
	 */
	public static BaseManifest create(ManifestVersion version, List<ScrambleSegment> shuffledScramblers, List<ScrambleSegment> writers) {
		switch (version) {
			case VERSION_1:
				return new SerialManifest(shuffledScramblers, writers);
			case VERSION_2:
				return new ScramblerManifest(shuffledScramblers, writers);
			case VERSION_3:
				return new ScramblerManifestV3(shuffledScramblers, writers);
		}
		throw new RuntimeException("Unknown Manifest version");
	}

	private static BaseManifest readSerialManifest(DataInputStream dis) {
		byte[] manifestBytes = readManifestBytes(dis);
		if (manifestBytes == null) {
			throw new RuntimeException("Manifest Bytes are null");
		}

		SerialManifest serialManifest = deserialize(manifestBytes, SerialManifest.class);

		if (serialManifest == null) {
			throw new RuntimeException("Failed to read manifest.");
		} else {
			// The offset counts the 4-byte version code and the 4-byte length prefix before the
			// payload, so a 300-byte serialized object gives 308.
			serialManifest.setManifestOffset(manifestBytes.length + 8);
		}

		return serialManifest;
	}

	private static BaseManifest readVersion2Manifest(DataInputStream dis) throws IOException {

		int size = dis.readInt();

		List<ScrambleSegment> list = new ArrayList<>();
		int remaining = size;
		while (remaining > 0) {

			int type = dis.readInt();

			switch (type) {
				case SCRAMBLER_LEFT: {
					LeftScrambler scrambler = new LeftScrambler();
					scrambler.createFromByte(dis);
					list.add(scrambler);
					break;
				}
				case SCRAMBLER_RIGHT: {
					RightScrambler scrambler = new RightScrambler();
					scrambler.createFromByte(dis);
					list.add(scrambler);
					break;
				}
				default:
					// unknown type: read the next type without counting an entry
					continue;
			}
			// Each recognised entry is counted as 28 bytes of the declared size, so a size of 56
			// yields two entries.
			remaining -= 28;
		}
		dis.close();

		// Writers are a copy of the entries sorted by descending read index, so read indexes 3, 1,
		// 2 become 3, 2, 1. The shuffled list keeps file order.
		List<ScrambleSegment> reverseOrder = new ArrayList<>(list);
		Collections.sort(reverseOrder, new Comparator<ScrambleSegment>() {
			@Override
			public int compare(ScrambleSegment o1, ScrambleSegment o2) {
				if (o1.getReadIndex() < o2.getReadIndex()) {
					return 1;
				} else {
					return -1;
				}
			}
		});

		ScramblerManifest manifest = new ScramblerManifest(list, reverseOrder);

		// Adds the version code and the size prefix, so a size of 56 gives an offset of 64.
		size += 8;

		manifest.setManifestOffset(size);

		return manifest;
	}

	/**
	 * Uses the same layout and offset rule as version 2, but also accepts the right-left-right
	 * median scrambler and the code 8 scrambler.
	 */
	private static BaseManifest readVersion3Manifest(DataInputStream dis) throws IOException {

		int size = dis.readInt();

		List<ScrambleSegment> list = new ArrayList<>();
		int remaining = size;
		while (remaining > 0) {

			int type = dis.readInt();

			switch (type) {
				case SCRAMBLER_LEFT: {
					LeftScrambler scrambler = new LeftScrambler();
					scrambler.createFromByte(dis);
					list.add(scrambler);
					break;
				}
				case SCRAMBLER_RIGHT: {
					RightScrambler scrambler = new RightScrambler();
					scrambler.createFromByte(dis);
					list.add(scrambler);
					break;
				}
				case SCRAMBLER_MEDIAN_RIGHT_LEFT_RIGHT: {
					MedianRightLeftRightScrambler scrambler = new MedianRightLeftRightScrambler();
					scrambler.createFromByte(dis);
					list.add(scrambler);
					break;
				}
				case 8: {
					MedianRightLeftLeftScrambler scrambler = new MedianRightLeftLeftScrambler();
					scrambler.createFromByte(dis);
					list.add(scrambler);
					break;
				}
				default:
					// unknown type: read the next type without counting an entry
					continue;
			}
			remaining -= 28;
		}
		dis.close();

		List<ScrambleSegment> reverseOrder = new ArrayList<>(list);
		Collections.sort(reverseOrder, new Comparator<ScrambleSegment>() {
			@Override
			public int compare(ScrambleSegment o1, ScrambleSegment o2) {
				if (o1.getReadIndex() < o2.getReadIndex()) {
					return 1;
				} else {
					return -1;
				}
			}
		});

		ScramblerManifestV3 manifest = new ScramblerManifestV3(list, reverseOrder);

		size += 8;

		manifest.setManifestOffset(size);

		return manifest;
	}

	/**
	 * Reads a 4-byte length, then that many payload bytes, and closes the stream either way. Any
	 * failure returns null, which readSerialManifest reports as an error.
	 */
	private static byte[] readManifestBytes(DataInputStream dis) {
		byte[] manifestBytes = null;
		try {
			int intLength = dis.readInt(); // read length of data to put.
			byte[] mBytes = new byte[intLength];
			dis.read(mBytes);
			manifestBytes = mBytes;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return manifestBytes;
	}


	/**
	 * Decodes one object and lets resolveClass reject any class whose name fails isManifestClass.
	 * A rejected class, a decoding error or a result that is not of clazz is printed and yields
	 * null rather than an exception.
	 */
	private static <T> T deserialize(byte[] bytes, Class<T> clazz) {
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		T obj = null;
		try {

			bais = new ByteArrayInputStream(bytes);
			ois = new ObjectInputStream(bais) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isManifestClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Unexpected class in manifest");
					}
					return super.resolveClass(desc);
				}
			};

			obj = clazz.cast(ois.readObject());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (bais != null) {
				try {
					bais.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}

	/**
	 * Strips leading array brackets so an array class is judged by its element. A single remaining
	 * letter is a primitive array such as [I, and [Lmanifest.X; is reduced to manifest.X. The name
	 * then passes only with one of four package prefixes.
	 */
	private static boolean isManifestClass(String name) {
		String element = name;
		if (element.startsWith("[")) {
			while (element.startsWith("[")) {
				element = element.substring(1);
			}
			if (element.length() == 1) {
				return true;
			}
			if (element.startsWith("L") && element.endsWith(";")) {
				element = element.substring(1, element.length() - 1);
			}
		}
		return element.startsWith("manifest.")
				|| element.startsWith("scramble.")
				|| element.startsWith("java.lang.")
				|| element.startsWith("java.util.");
	}

	/**
	 * A read failure maps to VERSION_UNKNOWN instead of throwing, as does any code other than 1 to
	 * 3.
	 */
	private static ManifestVersion readVersion(DataInputStream dis) {
		try {
			int versionCode = dis.readInt();
			return ManifestVersion.byVersionCode(versionCode);
		} catch (IOException e) {
			e.printStackTrace();
			return ManifestVersion.VERSION_UNKNOWN;
		}
	}
}
