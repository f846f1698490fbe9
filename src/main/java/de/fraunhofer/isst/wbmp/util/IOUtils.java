package de.fraunhofer.isst.wbmp.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Utility class to handle file input
 *
 */
public final class IOUtils {
    public static final String DEFAULT_ENCODING = "UTF-8";

    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private IOUtils() {

    }

    /**
     * Reads a text file, each line is a new element in the list.
     * @param inputStream stream to read from
     * @param encoding name of the charset used to decode the stream
     * @return a list of lines in the file
     * @throws IOException if reading fails or the encoding is not supported
     */
    public static List<String> readTextFile(InputStream inputStream, String encoding) throws IOException {
        if (inputStream == null) {
            throw new IOException("There is no stream to read from.");
        }
        List<String> results = new ArrayList<String>();
        // An unsupported encoding name throws UnsupportedEncodingException, which is an
        // IOException.
        InputStreamReader input = new InputStreamReader(inputStream, encoding);
        BufferedReader bufferedReader = new BufferedReader(input);
        String row = null;
        // readLine strips "\n", "\r" or "\r\n", and a final line terminator adds no empty element.
        // The reader is never closed, so the caller must close the stream.
        while ((row = bufferedReader.readLine()) != null) {
            results.add(row);
        }
        return results;
    }
    
    /**
     * Reads a text file based on the default encoding (UTF-8), each line is a new element.
     * @param inputStream stream to read from
     * @return  the file as a list of strings
     * @throws IOException if reading fails
     */
    public static List<String> readTextFile(InputStream inputStream) throws IOException {
        return IOUtils.readTextFile(inputStream, IOUtils.DEFAULT_ENCODING);
    }
    
    /**
     * Reads a file, each line is a new row and each column separated by ,
     * @param inputStream stream to read from
     * @param encoding name of the charset used to decode the stream
     * @return a list of lines in the table, each entry is a column
     * @throws IOException if reading fails or the encoding is not supported
     */
    public static List<List<String>> readCSVFile(InputStream inputStream, String encoding) throws IOException {
        if (inputStream == null) {
            throw new IOException("There is no stream to read from.");
        }
        List<List<String>> results = new ArrayList<List<String>>();
        InputStreamReader input = new InputStreamReader(inputStream, encoding);
        BufferedReader bufferedReader = new BufferedReader(input);
        String row = null;
        while ((row = bufferedReader.readLine()) != null) {
            List<String> content = new ArrayList<String>();
            // String.split drops trailing empty fields and ignores quotes: "a,,b" gives [a, "",
            // b], "a,b,," gives [a, b], and an empty line gives one empty column.
            for (String s : row.split(",")) {
                content.add(s);
            }
            results.add(content);
        }
        return results;
    }
    
    /**
     * Reads a table with , separated columns based on the default encoding(UTF-8)
     * @param inputStream stream to read from
     * @return the file as a list of rows, each row being a list of its columns
     * @throws IOException if reading fails
     */
    public static List<List<String>> readCSVFile(InputStream inputStream) throws IOException {
        return IOUtils.readCSVFile(inputStream, IOUtils.DEFAULT_ENCODING);
    }

    
    /**
     * 
     * @param fileName path to the file
     * @return InputStream if file not can be found method returns null
     */
    public static InputStream createInputStream(final String fileName) {

        // Callers must check for null, because a missing file only prints the stack trace.
        InputStream is = null;
        try {
            is = new FileInputStream(fileName);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return null;
        }
        return is;

    }

    /**
     * @param theClass class whose class loader is used
     * @param path relative path to the file
     * @return InputStream if file not can be found method returns null
     */
    public static InputStream createJarInputStream(final Class<?> theClass, final String path) {
        // Resolved from the classpath root rather than from theClass's package. Returns null when
        // the resource is not found.
        return theClass.getClassLoader().getResourceAsStream(path);
    }
}
