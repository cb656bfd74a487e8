/*
 * Stand-in for the JDK's old JPEG codec exception: the com.sun.image.codec.jpeg package left the JDK
 * in Java 7 and no registry serves it. IImageTool declares it; nothing here throws it.
 */
package com.sun.image.codec.jpeg;

public class ImageFormatException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ImageFormatException(String message) {
		super(message);
	}
}
