package com.renmeria.logRoller;

import java.io.File;

/**
 * Splits the log path into the name used as the archive prefix and the folder that holds it.
 */
class LogFileAttributes {

    final LogRoller roller;

    private String fileName;
    private String filePath;
    private String logFolderPath;

    LogFileAttributes( LogRoller roller, final String filePath) {
        this.roller = roller;
        // Made absolute so that a bare file name still has a parent folder (the working directory).
        final File file = new File( filePath ).getAbsoluteFile();
        this.fileName = file.getName();
        this.filePath = file.getPath();
        this.logFolderPath = file.getParent();
    }

    final String getFileName (){
        return this.fileName;
    }

    final String getFilePath (){
        return this.filePath;
    }
    final String getLogFolderPath (){
        return this.logFolderPath;
    }

}
