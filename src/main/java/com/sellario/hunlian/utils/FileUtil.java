/*
 * Tells whether a file or directory exists at the given path.
 */
package com.sellario.hunlian.utils;

import java.io.File;

public class FileUtil {

    public static boolean pathExists(String path) {
        return new File(path).exists();
    }
}
