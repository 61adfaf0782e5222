/*
 * Declares an upload step that takes a File and returns an Observable of String.
 */
package zed.accountlib.com.api2;

import java.io.File;

import rx.Observable;

public interface ImageUploader {

    Observable<String> upload(File file);

}
