// Stand-in for the support library's DocumentFile: a java.io.File or a DocumentsContract document under one API.
package android.support.v4.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class DocumentFile {
    private final DocumentFile mParent;

    DocumentFile(DocumentFile parent) {
        mParent = parent;
    }

    public static DocumentFile fromFile(File file) {
        return new RawDocumentFile(null, file);
    }

    public static DocumentFile fromSingleUri(Context context, Uri singleUri) {
        return new ContractDocumentFile(null, context, singleUri);
    }

    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String id = DocumentsContract.getTreeDocumentId(treeUri);
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            id = DocumentsContract.getDocumentId(treeUri);
        }
        return new ContractDocumentFile(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, id));
    }

    public static boolean isDocumentUri(Context context, Uri uri) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract DocumentFile createDirectory(String displayName);

    public abstract Uri getUri();

    public abstract String getName();

    public abstract String getType();

    public DocumentFile getParentFile() {
        return mParent;
    }

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long lastModified();

    public abstract long length();

    public abstract boolean canRead();

    public abstract boolean canWrite();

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

        RawDocumentFile(DocumentFile parent, File file) {
            super(parent);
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
                return new RawDocumentFile(this, target);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public DocumentFile createDirectory(String displayName) {
            File target = new File(mFile, displayName);
            return target.isDirectory() || target.mkdir() ? new RawDocumentFile(this, target) : null;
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
        public String getType() {
            if (mFile.isDirectory()) {
                return null;
            }
            String name = mFile.getName();
            int dot = name.lastIndexOf('.');
            String mime = dot < 0 ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            return mime != null ? mime : "application/octet-stream";
        }

        @Override
        public boolean isDirectory() {
            return mFile.isDirectory();
        }

        @Override
        public boolean isFile() {
            return mFile.isFile();
        }

        @Override
        public long lastModified() {
            return mFile.lastModified();
        }

        @Override
        public long length() {
            return mFile.length();
        }

        @Override
        public boolean canRead() {
            return mFile.canRead();
        }

        @Override
        public boolean canWrite() {
            return mFile.canWrite();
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
                    results.add(new RawDocumentFile(this, file));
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

    static class ContractDocumentFile extends DocumentFile {
        private final Context mContext;
        private Uri mUri;

        ContractDocumentFile(DocumentFile parent, Context context, Uri uri) {
            super(parent);
            mContext = context;
            mUri = uri;
        }

        private String queryString(String column) {
            try (Cursor c = mContext.getContentResolver().query(mUri, new String[]{column}, null, null, null)) {
                return c != null && c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
            } catch (Exception e) {
                return null;
            }
        }

        private long queryLong(String column) {
            try (Cursor c = mContext.getContentResolver().query(mUri, new String[]{column}, null, null, null)) {
                return c != null && c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0;
            } catch (Exception e) {
                return 0;
            }
        }

        private DocumentFile create(String mimeType, String displayName) {
            try {
                Uri result = DocumentsContract.createDocument(mContext.getContentResolver(), mUri, mimeType, displayName);
                return result != null ? new ContractDocumentFile(this, mContext, result) : null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public DocumentFile createFile(String mimeType, String displayName) {
            return create(mimeType, displayName);
        }

        @Override
        public DocumentFile createDirectory(String displayName) {
            return create(DocumentsContract.Document.MIME_TYPE_DIR, displayName);
        }

        @Override
        public Uri getUri() {
            return mUri;
        }

        @Override
        public String getName() {
            return queryString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        }

        @Override
        public String getType() {
            String type = queryString(DocumentsContract.Document.COLUMN_MIME_TYPE);
            return DocumentsContract.Document.MIME_TYPE_DIR.equals(type) ? null : type;
        }

        @Override
        public boolean isDirectory() {
            return DocumentsContract.Document.MIME_TYPE_DIR.equals(queryString(DocumentsContract.Document.COLUMN_MIME_TYPE));
        }

        @Override
        public boolean isFile() {
            String type = queryString(DocumentsContract.Document.COLUMN_MIME_TYPE);
            return !DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && type != null && !type.isEmpty();
        }

        @Override
        public long lastModified() {
            return queryLong(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
        }

        @Override
        public long length() {
            return queryLong(DocumentsContract.Document.COLUMN_SIZE);
        }

        @Override
        public boolean canRead() {
            return mContext.checkCallingOrSelfUriPermission(mUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    == PackageManager.PERMISSION_GRANTED
                    && queryString(DocumentsContract.Document.COLUMN_MIME_TYPE) != null;
        }

        @Override
        public boolean canWrite() {
            if (mContext.checkCallingOrSelfUriPermission(mUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            String type = queryString(DocumentsContract.Document.COLUMN_MIME_TYPE);
            if (type == null || type.isEmpty()) {
                return false;
            }
            int flags = (int) queryLong(DocumentsContract.Document.COLUMN_FLAGS);
            if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
                return true;
            }
            if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)) {
                return (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0;
            }
            return (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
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
            return queryString(DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
        }

        @Override
        public DocumentFile[] listFiles() {
            ContentResolver resolver = mContext.getContentResolver();
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(mUri, DocumentsContract.getDocumentId(mUri));
            ArrayList<DocumentFile> results = new ArrayList<>();
            try (Cursor c = resolver.query(children, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    results.add(new ContractDocumentFile(this, mContext,
                            DocumentsContract.buildDocumentUriUsingTree(mUri, c.getString(0))));
                }
            } catch (Exception e) {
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
            }
            return false;
        }
    }
}
