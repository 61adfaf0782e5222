package com.evsatix.fileshare.util;

public class TaskKeyUtils {

    /** The id of a transfer task: the peer's id and the file's MD5. */
    public static String buildKey(String pid, String md5) {
        return FileUtils2.buildTaskId(pid, md5);
    }
}
