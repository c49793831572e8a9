package com.taldeza.manage.views;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

/**
 * Decodes a GIF stream into a list of frames.
 */
public class FrameDecoder {

	protected int					status;

	protected InputStream			input;
	
	protected int					width;												// full image width
	protected int					height;												// full image height
	protected boolean				globalTableFlag;
	protected int					globalTableSize;								// size of global color table
	protected int[]					globalColorTable;								// global color table
	protected boolean				hasLocalTable;
	protected boolean				interlace;
	protected int					localTableSize;									// size of local color table
	protected int[]					localColorTable;								// local color table
	protected int[]					activeColorTable;							// active color table
	protected int					bgIndex;													// background color index
	protected int					bgColor;													// background color
	protected int					prevBgColor;											// previous bg color
	protected int					pixelAspect;											// pixel aspect ratio

	protected int					frameX, frameY, frameWidth, frameHeight; // frame size and location
	protected Bitmap					currentImage;											// current frame
	protected int					lastX, lastY, lastWidth, lastHeight;// last frame size and location
	protected Bitmap					lastImage;						// previous frame
	protected int					loopCount	= 1;										// loop count (Netscape extension)

	protected boolean				hasTransparency;										// whether a transparent color is used
	protected int					transIndex;												// transparent color index
	protected byte					block[]			= new byte[256];			// current data block
	protected int					blockSize	= 0;										// block size

	// last graphic control extension info
	protected int					dispose	= 0;									// 0=no action; 1=leave in place; 2=restore to bg; 3=restore to prev
	protected int					lastDispose	= 0;
	protected int					delay	= 0;

	protected int					frameCount;
	protected Vector<GifFrame>		frames;									// frames read from current file

	/**
	 * Returns -1 for an index outside 0 to frameCount-1. It also overwrites the delay field that
	 * the parser uses while reading.
	 */
	public int getDelay( int n ) {
		delay = -1;
		if ( (n >= 0) && (n < frameCount) ) {
			delay = frames.elementAt( n ).delay;
		}
		return delay;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public Bitmap getImage() {
		return getFrame( 0 );
	}

	public int getLoopCount() {
		return loopCount;
	}

	/**
	 * Creates new frame image from current data (and previous frames as
	 * specified by their disposition codes).
	 */
	protected void applyFrame() {
		// Each frame starts as a blank canvas, or as the previous image when the last disposal was
		// greater than 0. Disposal 2 then clears the old frame's rectangle to the previous
		// background colour, or to 0 when transparency was on.
		int pixels[] = new int[width * height]; 
		// previous frame
		if (lastDispose > 0) {
			if (lastDispose == 3) {
				// use image before last
				int n = frameCount - 2;
				if (n > 0) {
					lastImage = getFrame(n - 1);
				} else {
					lastImage = null;
				}
			}
			if (lastImage != null) {
                lastImage.getPixels(pixels, 0, width, 0, 0, width, height);
				if (lastDispose == 2) {
					// fill last image rect area with background color
					int c = 0;
					if (!hasTransparency) {
						c = prevBgColor;
					}
					// The cleared rectangle is clipped to the logical screen so a frame lying
					// partly off screen cannot index past the pixel array.
					int x0 = Math.max(lastX, 0);
					int y0 = Math.max(lastY, 0);
					int x1 = (int) Math.min((long) lastX + lastWidth, width);
					int y1 = (int) Math.min((long) lastY + lastHeight, height);
					for (int y = y0; y < y1; y++) {
						int row = y * width;
						for (int x = x0; x < x1; x++) {
							pixels[row + x] = c;
						}
					}
				}
			}
		}
		// copy each source line to the appropriate place in the destination
		int pass = 1;
		int inc = 8;
		int iline = 0;
		for (int i = 0; i < frameHeight; i++) {
			int line = i;
			// Interlaced rows arrive in four passes that start at rows 0, 4, 2 and 1, with steps
			// of 8, 8, 4 and 2. For a height of 10 the order is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
			if (interlace) {
				if (iline >= frameHeight) {
					pass++;
					switch (pass) {
					case 2:
						iline = 4;
						break;
					case 3:
						iline = 2;
						inc = 4;
						break;
					case 4:
						iline = 1;
						inc = 2;
					default:
						break;
					}
				}
				line = iline;
				iline += inc;
			}
			line += frameY;
			if (line < height) {
				int k = line * width;
				int dx = k + frameX; // start of line in dest
				int dlim = dx + frameWidth; // end of dest line
				// Clips a frame that is wider than the screen at the end of the destination row.
				if ((k + width) < dlim) {
					dlim = k + width; // past dest edge
				}
				int sx = i * frameWidth; // start of line in source
				while (dx < dlim) {
					// map color and insert in destination
					int index = indexBuffer[sx++] & 0xff;
					int c = activeColorTable[index];
					// A value of 0 is the masked transparent colour set in readImage. It leaves
					// the underlying pixel showing. Real table colours always carry alpha 0xff, so
					// they are never 0.
					if (c != 0) {
						pixels[dx] = c;
					}
					dx++;
				}
			}
		}
		// ARGB_4444 keeps only 4 bits per channel, so colours are quantised.
		currentImage = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_4444);
	}

	public Bitmap getFrame( int n )
	{
		// With no frames this returns null. Otherwise the index wraps, so n = 5 with 3 frames
		// gives frame 2. A negative n leaves a negative remainder and is out of range.
		if ( frameCount <= 0 )
		{
			return null;
		}
		Bitmap im = null;
		n = n % frameCount;

		im = frames.elementAt( n ).image;
		return im;
	}

	/**
	 * Reads GIF image from stream
	 * 
	 * @return read status code (0 = no errors)
	 */
	public int read( InputStream input) {
        // Every read starts from fresh state. The result is STATUS_OK, STATUS_FORMAT_ERROR or
        // STATUS_OPEN_ERROR, and frames decoded before an error are kept.
        resetState();
		if (input != null) {
			this.input = input;
			readHeader();
			if (!hasError()) {
				readContents();
				if (frameCount < 0) {
					status = 1;
				}
			}
		} else {
			status = 2;
		}
		try {
			input.close();
		} catch (Exception e) {
		}
		return status;
	}

    protected byte[] indexBuffer;

    /**
     * Decodes LZW image data into pixel array.
     */
    protected void decodeLzw() {
        int nullCode = -1;
        int p = frameWidth * frameHeight;
        int pi = 0;
        // The index buffer is reused across frames and grows only when a frame needs more pixels
        // than it holds.
        if (indexBuffer == null || indexBuffer.length < p) {
            indexBuffer = new byte[p];
        }
        // Initialize GIF data stream decoder.
        int data_size = readByte();
        // GIF codes are at most 12 bits, so the minimum code size cannot exceed 11.
        if (data_size < 0 || data_size > 11) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        // For a data_size of 8, clear is 256, end of information is 257, the first free table
        // entry is 258 and codes start at 9 bits.
        int clear = 1 << data_size;
        int end_of_information = clear + 1;
        int available = clear + 2;
        int old_code = nullCode;
        int code_size = data_size + 1;
        int code_mask = (1 << code_size) - 1;
        if (prefix == null) {
            prefix = new short[4096];
        }
        if (suffix == null) {
            suffix = new byte[4096];
        }
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }
        if (pixelStack == null) {
            pixelStack = new byte[4097];
        }
        // Decode GIF pixel stream.
        int datum = 0;
        int bits = 0;
        int count = 0;
        int first = 0;
        int top = 0;
        int bi = 0;
        for (int i = 0; i < p; ) {
            if (top == 0) {
                // Bits are packed LSB first. Whole bytes are added to datum above the bits already
                // held until a full code is available.
                if (bits < code_size) {
                    // Load bytes until there are enough bits for a code.
                    if (count == 0) {
                        // Read a new data block.
                        count = readBlock();
                        // The end of data or a short block ends decoding, and the rest of the
                        // frame is filled with index 0 below.
                        if (count <= 0) {
                            break;
                        }
                        bi = 0;
                    }
                    datum += (block[bi] & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }
                // Get the next code.
                int code = datum & code_mask;
                datum >>= code_size;
                bits -= code_size;
                // Interpret the code
                if ((code > available) || (code == end_of_information)) {
                    break;
                }
                if (code == clear) {
                    // Reset decoder.
                    code_size = data_size + 1;
                    code_mask = (1 << code_size) - 1;
                    available = clear + 2;
                    old_code = nullCode;
                    continue;
                }
                if (old_code == nullCode) {
                    pixelStack[top++] = suffix[code];
                    old_code = code;
                    first = code;
                    continue;
                }
                int in_code = code;
                // This is the case where the code is not in the table yet. Its string is the
                // previous string plus that string's own first character.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = old_code;
                }
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                // Add a new string to the string table,
                if (available >= 4096) {
                    break;
                }
                pixelStack[top++] = (byte) first;
                prefix[available] = (short) old_code;
                suffix[available] = (byte) first;
                available++;
                // When the next free code reaches the current mask's range, the code width grows.
                // For example, available 512 with mask 511 gives 10-bit codes and mask 1023.
                if (((available & code_mask) == 0) && (available < 4096)) {
                    code_size++;
                    code_mask += available;
                }
                old_code = in_code;
            }
            // Pop a pixel off the pixel stack.
            top--;
            indexBuffer[pi] = pixelStack[top];

            i++;
            pi++;
        }
        // Pixels the stream never produced are set to index 0 so no data from an earlier frame
        // remains.
        for (int i = pi; i < p; i++) {
            indexBuffer[i] = 0;
        }
    }

    /**
     * Returns true if an error was encountered during reading/decoding
     */
    protected boolean hasError() {
        return status != STATUS_OK;
    }

    /**
     * Initializes or re-initializes reader
     */
    protected void resetState() {
        status = STATUS_OK;
        frameCount = 0;
        frames = new Vector<GifFrame>();
        lastDispose = 0;
        lastImage = null;
        loopCount = 1;
        globalColorTable = null;
        localColorTable = null;
    }

    /**
     * Reads a single byte from the input stream.
     */
    protected int readByte() {
        // At the end of the stream InputStream.read returns -1. That value is passed on, and
        // callers treat it as an invalid code or size.
        int curByte = 0;
        try {
            curByte = input.read();
        } catch (Exception e) {
            status = STATUS_FORMAT_ERROR;
        }
        return curByte;
    }

    protected int readBlock() {
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count;
                // A single read may return fewer bytes than requested, so it loops until the block
                // is full or the stream ends. A short block marks a format error.
                while (n < blockSize) {
                    count = input.read(block, n, blockSize - n);
                    if (count == -1) {
                        break;
                    }
                    n += count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (n < blockSize) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    protected int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        int n = 0;
        try {
            // A single read may return fewer bytes than requested, so it loops until the table
            // is full or the stream ends. Fewer bytes are treated as a format error and the
            // method returns null.
            int count;
            while (n < nbytes) {
                count = input.read(c, n, nbytes - n);
                if (count == -1) {
                    break;
                }
                n += count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n < nbytes) {
            status = STATUS_FORMAT_ERROR;
        } else {
            // Always 256 entries, so any 8-bit pixel index is in range even when the file declares
            // fewer colours.
            tab = new int[256];
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = ((int) c[j++]) & 0xff;
                int g = ((int) c[j++]) & 0xff;
                int b = ((int) c[j++]) & 0xff;
                tab[i++] = (0xff000000 | (r << 16) | (g << 8) | b);
            }
        }
        return tab;
    }

    protected void readContents() {
        boolean done = false;
        // Loops until the trailer byte 0x3B or an error. End of stream yields -1, which falls to
        // the default case and stops the loop.
        while (!(done || hasError())) {
            int code = readByte();
            switch (code) {
                case 0x2C:// image separator
                    readImage();
                    break;
                case 0x21:// extension
                    code = readByte();
                    switch (code) {
                        case 0xf9:// graphics control extension
                            readGraphicControl();
                            break;
                        case 0xff:// application extension
                            readBlock();
                            String app = "";
                            // The first 11 bytes of an application block are its identifier.
                            for (int i = 0; i < 11; i++) {
                                app += (char) block[i];
                            }
                            if (app.equals("NETSCAPE2.0")) {
                                readNetscapeExt();
                            } else {
                                skipBlocks();
                            }
                            break;
                        case 0xfe:// comment extension
                            skipBlocks();
                            break;
                        case 0x01:// plain text extension
                            skipBlocks();
                            break;
                        default: // uninteresting extension
                            skipBlocks();
                    }
                    break;
                case 0x3b: // terminator
                    done = true;
                    break;
                default:
                    status = STATUS_FORMAT_ERROR;
            }
        }
    }

    protected void readGraphicControl() {
        readByte(); // block size
        int packed = readByte(); // packed fields
        // Disposal is bits 2 to 4 of the packed byte. The delay is in hundredths of a second, so a
        // value of 5 gives 50 ms.
        dispose = (packed & 0x1c) >> 2; // disposal method
        if (dispose == 0) {
            dispose = 1; // elect to keep old image if discretionary
        }
        hasTransparency = ((packed & 1) != 0);
        delay = readShort() * 10; // delay in milliseconds
        transIndex = readByte(); // transparent color index
        readByte(); // block terminator
    }

    protected void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();
        }
        // Only the "GIF" prefix is checked. The 3-character version is ignored.
        if (!id.startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        readLogicalScreen();
        if (globalTableFlag && !hasError()) {
            globalColorTable = readColorTable(globalTableSize);
            if (globalColorTable != null && bgIndex >= 0 && bgIndex < globalColorTable.length) {
                bgColor = globalColorTable[bgIndex];
            }
        }
    }

    protected void readImage() {
        frameX = readShort(); // (sub)image position & size
        frameY = readShort();
        frameWidth = readShort();
        frameHeight = readShort();
        // Rejects negative values, which come from a short read at end of stream, and areas too
        // large for one int-indexed buffer.
        if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
                || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        int packed = readByte();
        hasLocalTable = (packed & 0x80) != 0; // local color table flag
        // The size is 2 to the power of the low 3 bits plus 1. A value of 3 gives 16 colours.
        localTableSize = (int) Math.pow(2, (packed & 0x07) + 1);
        interlace = (packed & 0x40) != 0; // interlace flag
        if (hasLocalTable) {
            localColorTable = readColorTable(localTableSize);
            activeColorTable = localColorTable;
        } else {
            activeColorTable = globalColorTable;
            if (bgIndex == transIndex) {
                bgColor = 0;
            }
        }
        if (activeColorTable == null) {
            status = STATUS_FORMAT_ERROR; // no color table defined
        }

        if (hasError()) {
            return;
        }
        int save = 0;
        // The colour table may be the shared global one, so the transparent entry is zeroed only
        // while this frame is decoded and composited, then restored.
        boolean maskTransparent = hasTransparency && transIndex >= 0 && transIndex < activeColorTable.length;
        if (maskTransparent) {
            save = activeColorTable[transIndex];
            activeColorTable[transIndex] = 0;
        }
        decodeLzw();
        skipBlocks();
        if (hasError()) {
            return;
        }
        frameCount++;
        // create new image to receive frame data
        currentImage =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        applyFrame();
        frames.addElement( new GifFrame( currentImage, delay ) ); // add image to list of frames
        if (maskTransparent) {
            activeColorTable[transIndex] = save;
        }
        // Must run after the frame is stored, so the next frame's disposal sees this frame's
        // geometry and image.
        commitFrame();
    }

    /**
     * Reads Logical Screen Descriptor
     */
    protected void readLogicalScreen() {
        width = readShort(); // logical screen size
        height = readShort();
        if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
            status = STATUS_FORMAT_ERROR;
        }
        int packed = readByte();
        globalTableFlag = (packed & 0x80) != 0; // global color table flag
        // The size is 2 shifted by the low 3 bits. A value of 7 gives 256 colours.
        globalTableSize = 2 << (packed & 7);
        bgIndex = readByte(); // background color index
        pixelAspect = readByte(); // pixel aspect ratio
    }

    /**
     * Reads Netscape extension to obtain iteration count
     */
    protected void readNetscapeExt() {
        do {
            readBlock();
            // Sub-block id 1 carries the loop count as a 16-bit little-endian value.
            if (block[0] == 1) {
                // loop count sub-block
                int b1 = ((int) block[1]) & 0xff;
                int b2 = ((int) block[2]) & 0xff;
                loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * Reads next 16-bit value, LSB first
     */
    protected int readShort() {
        // Little-endian, so the bytes 0x2C 0x01 give 300. At end of stream the result is -1.
        return readByte() | (readByte() << 8);
    }

    /**
     * Resets frame state for reading next image.
     */
    protected void commitFrame() {
        // Saves this frame's geometry for the next frame's disposal. The graphic control fields
        // are then cleared so they apply to one image only.
        lastDispose = dispose;
        lastX = frameX;
        lastY = frameY;
        lastWidth = frameWidth;
        lastHeight = frameHeight;
        lastImage = currentImage;
        prevBgColor = bgColor;
        dispose = 0;
        hasTransparency = false;
        delay = 0;
        localColorTable = null;
    }

    /**
     * Skips variable length blocks up to and including next zero length block.
     */
    protected void skipBlocks() {
        // Reads sub-blocks until a zero-length block or an error, so the stream is left at the
        // next block.
        do {
            readBlock();
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * LZW decoder working arrays.
     */
    protected short[] prefix;
    protected byte[] suffix;
    protected byte[] pixelStack;

    private static class GifFrame {

        public GifFrame( Bitmap im, int del ) {
            this.image = im;
            this.delay = del;
        }

        public Bitmap image;
        public int delay;
    }

    /** File read status: No errors. */
    public static final int STATUS_OK = 0;

    /** File read status: Error decoding file (may be partially decoded) */
    public static final int STATUS_FORMAT_ERROR = 1;

    /** File read status: Unable to open source. */
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * Max decoder pixel stack size.
     */
    protected static final int MAX_STACK_SIZE = 4096;

}
