// Stand-in for the support library's DocumentFile: a java.io.File or a DocumentsContract tree document under one API.
package android.support.v4.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class DocumentFile {
    public static DocumentFile fromFile(File file) {
        return new RawDocumentFile(file);
    }

    /**
     * Has no API-level check: the support library returns null below API 21, while here the
     * DocumentsContract tree calls run on any version.
     */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String id = DocumentsContract.getTreeDocumentId(treeUri);
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            id = DocumentsContract.getDocumentId(treeUri);
        }
        return new TreeDocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, id));
    }

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract Uri getUri();

    public abstract String getName();

    public abstract long length();

    public abstract boolean delete();

    public abstract boolean exists();

    public abstract DocumentFile[] listFiles();

    public abstract boolean renameTo(String displayName);

    public DocumentFile findFile(String displayName) {
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }

    static class RawDocumentFile extends DocumentFile {
        private File mFile;

        RawDocumentFile(File file) {
            mFile = file;
        }

        @Override
        public DocumentFile createFile(String mimeType, String displayName) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (ext != null) {
                displayName += "." + ext;
            }
            File target = new File(mFile, displayName);
            try {
                target.createNewFile();
                return new RawDocumentFile(target);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public Uri getUri() {
            return Uri.fromFile(mFile);
        }

        @Override
        public String getName() {
            return mFile.getName();
        }

        @Override
        public long length() {
            return mFile.length();
        }

        @Override
        public boolean delete() {
            deleteContents(mFile);
            return mFile.delete();
        }

        private static void deleteContents(File dir) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteContents(file);
                    }
                    file.delete();
                }
            }
        }

        @Override
        public boolean exists() {
            return mFile.exists();
        }

        @Override
        public DocumentFile[] listFiles() {
            ArrayList<DocumentFile> results = new ArrayList<>();
            File[] files = mFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    results.add(new RawDocumentFile(file));
                }
            }
            return results.toArray(new DocumentFile[0]);
        }

        @Override
        public boolean renameTo(String displayName) {
            File target = new File(mFile.getParentFile(), displayName);
            if (mFile.renameTo(target)) {
                mFile = target;
                return true;
            }
            return false;
        }
    }

    static class TreeDocumentFile extends DocumentFile {
        private final Context mContext;
        private Uri mUri;

        TreeDocumentFile(Context context, Uri uri) {
            mContext = context;
            mUri = uri;
        }

        private Cursor query(String column) {
            return mContext.getContentResolver().query(mUri, new String[]{column}, null, null, null);
        }

        @Override
        public DocumentFile createFile(String mimeType, String displayName) {
            try {
                Uri result = DocumentsContract.createDocument(mContext.getContentResolver(), mUri, mimeType, displayName);
                return result != null ? new TreeDocumentFile(mContext, result) : null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Uri getUri() {
            return mUri;
        }

        @Override
        public String getName() {
            try (Cursor c = query(DocumentsContract.Document.COLUMN_DISPLAY_NAME)) {
                return c != null && c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public long length() {
            try (Cursor c = query(DocumentsContract.Document.COLUMN_SIZE)) {
                return c != null && c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0;
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public boolean delete() {
            try {
                return DocumentsContract.deleteDocument(mContext.getContentResolver(), mUri);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean exists() {
            try (Cursor c = query(DocumentsContract.Document.COLUMN_DOCUMENT_ID)) {
                return c != null && c.getCount() > 0;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public DocumentFile[] listFiles() {
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(mUri, DocumentsContract.getDocumentId(mUri));
            ArrayList<DocumentFile> results = new ArrayList<>();
            try (Cursor c = mContext.getContentResolver().query(children,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    results.add(new TreeDocumentFile(mContext, DocumentsContract.buildDocumentUriUsingTree(mUri, c.getString(0))));
                }
            } catch (Exception e) {
                // Any failure gives an empty array and drops the children already read, whereas
                // the support library logs the failure and returns the children it read before it.
                return new DocumentFile[0];
            }
            return results.toArray(new DocumentFile[0]);
        }

        @Override
        public boolean renameTo(String displayName) {
            try {
                Uri result = DocumentsContract.renameDocument(mContext.getContentResolver(), mUri, displayName);
                if (result != null) {
                    mUri = result;
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }
    }
}
