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
        final File file = new File( filePath );
        this.fileName = file.getName();
        this.filePath = filePath;
        // Null when the path has no directory part.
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
