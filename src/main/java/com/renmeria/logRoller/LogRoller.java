/*
 * Appends lines to a log file and rotates it by size into numbered gzip copies in the same folder.
 * init stores the limits and path in static fields and creates the singleton that writeLog relies
 * on, so it must run first. Once the file reaches the limit, writeLog shifts each numbered copy up
 * one through a temporary .bck name, renames the live file to .1, then appends.
 */
package com.renmeria.logRoller;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

public class LogRoller {

    private static LogRoller instance;

    /**
     * Default rotation threshold of 1,024,000 bytes, used until init replaces it.
     */
    private static long fileSize = 1024 * 1000;
    private static int maxLogFiles = 30;
    private static String logFilePath;
    static LogFileAttributes logFileAttributes;


    private LogRoller (){

    }

    public static synchronized LogRoller init (long fileSize, int maxLogFiles, final String logFile) {
        LogRoller.maxLogFiles = maxLogFiles;
        LogRoller.fileSize = fileSize;
        LogRoller.logFilePath = logFile;
        if ( instance == null)
            instance = new LogRoller ();

        instance.prepareFolder();
        // Deletes any .bck files left by a rotation that did not reach its final renaming step.
        instance._removeBck();

        return instance;
    }

    public static String getLogFilePath() { return logFilePath; }

    private boolean prepareFolder() {
        logFileAttributes = new LogFileAttributes(this, logFilePath);

        final File folder = new File ( logFileAttributes.getLogFolderPath() );
        if ( !folder.exists() )
            return folder.mkdir();
        return true;
    }

    public static void writeLog (String message) {

        // A missing file reads as size 0, so rotation starts only once an existing file has
        // reached the limit.
        if ( (getFileSize()) >= fileSize) {
            instance.backupFile();
        }
        instance.writeLineToFile(message);

    }

    private void backupFile() {
        final File file = new File (logFileAttributes.getFilePath());
        // Shifting the existing copies first frees the .1 name for the live file.
        _reverseFiles();
        file.renameTo(new File(logFileAttributes.getFilePath() + ".1"));
        // If the rename succeeded the old path no longer exists; if it failed, this deletes the
        // live file instead.
        file.delete();
    }

    private void compressGzipFile(String file, String gzipFile) {
        try (FileInputStream fis = new FileInputStream(file);
             FileOutputStream fos = new FileOutputStream(gzipFile);
             GZIPOutputStream gzipOS = new GZIPOutputStream(fos)) {
            byte[] buffer = new byte[1024];
            int len;
            while((len=fis.read(buffer)) != -1){
                gzipOS.write(buffer, 0, len);
            }
            //close resources
            gzipOS.close();
            fos.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean writeLineToFile(String line) {
        File file = new File (logFileAttributes.getFilePath());
        try {
            if (!file.exists())
                file.createNewFile();
            if(file.canWrite()) {
                // FileWriter with true appends, so earlier lines are kept; the writer is closed on
                // each call.
                try (final BufferedWriter writter = new BufferedWriter(new FileWriter(file, true))) {
                    writter.append(line);
                    writter.newLine();
                }
                return true;
            }
            return false;
        }catch (IOException e) {
            return false;
        }
    }

    private void _reverseFiles() {
        File[] allLogs = _getFilesList();
        ArrayList<File> logs = new ArrayList<File>( Arrays.asList( allLogs ) );
        if ( logs.size() > 0) {
            for (File log : logs) {

                // Example with file name app.log: app.log.3.gz splits into app, log, 3, gz, so the
                // number read is 3 and it becomes app.log.4.gz.bck; app.log.1 becomes
                // app.log.2.bck, then is compressed to app.log.2.gz.bck.
                String[] sections = log.getName().split("\\.");
                String extension = sections[sections.length - 1];

                boolean isGzipped = false;

                if ( "gz".equals( extension )) {
                    extension = sections[sections.length - 2];;
                    isGzipped = true;
                }

                try {

                    int number = (Integer.parseInt(extension) + 1);
                    if ( isGzipped) {
                        log.renameTo(new File(log.getParent() + File.separator + logFileAttributes.getFileName() + "." + number + ".gz" + ".bck"));
                    } else {

                        String filePath = log.getParent() + File.separator + logFileAttributes.getFileName() + "." + number;

                        // The .bck suffix keeps shifted names from colliding with copies not yet
                        // moved, such as 2 becoming 3 while 3 still exists.
                        final File logBck = new File(filePath + ".bck");
                        log.renameTo(logBck);
                        compressGzipFile(logBck.getAbsolutePath(), filePath.concat(".gz") + ".bck");

                        logBck.delete();
                    }

                } catch (NumberFormatException e) {
                    // Names without a numeric suffix, including leftover .bck files, are left in
                    // place.
                    continue;
                }
            }

            _backRenaming();
        }
    }

    private void _removeBck(){
        final File[] files = _getFilesList();
        if ( files != null && files.length > 0) {
            for ( File file : files) {
                if ( file.getName().endsWith(".bck")) {
                    file.delete();
                }
            }
        }
    }

    private void _backRenaming() {
        for ( File file : _getFilesList() ) {
            // Strips every .bck from the path, turning app.log.4.gz.bck back into app.log.4.gz.
            final String path = file.getAbsolutePath().replace(".bck", "");
            final File f = new File(path);
            file.renameTo(f);

            // With maxLogFiles 30, a copy that has just become app.log.31.gz is deleted.
            if ( f.getName().equals(logFileAttributes.getFileName() + "." + (maxLogFiles + 1) + ".gz") )
                f.delete();
        }
    }

    private File[] _getFilesList(){
        final File path = new File (logFileAttributes.getFilePath());
        final File direcotry = new File(path.getParent());

        // Matches names starting with the log file name and a dot, so the live file itself is
        // never listed.
        return direcotry.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.startsWith( logFileAttributes.getFileName().concat(".") );
            }
        });
    }

    private static long getFileSize() {
        long size = 0;
        if ( logFileAttributes != null ) {
            size = new File( logFileAttributes.getFilePath() ).length();
        }

        return size;
    }
}
