/*
 * Stores poster designs and template thumbnails in a local SQLite database with two tables.
 * saveDesign and saveTemplate turn bitmaps into PNG bytes through encodeBitmap and insert one row
 * each. loadDesigns and loadTemplateThumb query rows by id and turn blobs back into bitmaps
 * through decodeBitmap, and for designs they rebuild DesignItem objects. getDesignCount counts
 * savedDesign rows. SQLiteOpenHelper opens the file lazily on the first getWritableDatabase or
 * getReadableDatabase call, which runs onCreate once for a new file.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class DesignDbHelper extends SQLiteOpenHelper {
    public DesignDbHelper(Context context) {
        // Version 1 of the database file named myDb; raising the number makes SQLiteOpenHelper
        // call onUpgrade on existing installs.
        super(context, "myDb", null, 1);
    }

    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Prints the same statement that the next line runs, so the two strings must be kept equal
        // by hand.
        System.out.println("CREATE_TABLE : CREATE TABLE 'savedDesign'('id' text,'mainBmp' blob, 'stickerBmp' blob, 'mThumb' blob, 'mScale' REAL, 'mX' REAL, 'mY' REAL, 'mHeight' REAL, 'mWidth' REAL,'mRotation' REAL,'stickerString' TEXT, 'textSize' REAL, 'textStyle' TEXT, 'textColor' NUMBER, 'textHieght' REAL,'textWidth' REAL ,'marginTop' REAL, 'marginBottom' REAL ,'marginLeft' REAL,'marginRight' REAL, 'textRotation' REAL)");
        // Neither table has a key or unique constraint, so several rows may share one id. The
        // height column is spelled textHieght, and every read and write in this class uses that
        // spelling.
        sqLiteDatabase.execSQL("CREATE TABLE 'savedDesign'('id' text,'mainBmp' blob, 'stickerBmp' blob, 'mThumb' blob, 'mScale' REAL, 'mX' REAL, 'mY' REAL, 'mHeight' REAL, 'mWidth' REAL,'mRotation' REAL,'stickerString' TEXT, 'textSize' REAL, 'textStyle' TEXT, 'textColor' NUMBER, 'textHieght' REAL,'textWidth' REAL ,'marginTop' REAL, 'marginBottom' REAL ,'marginLeft' REAL,'marginRight' REAL, 'textRotation' REAL)");
        sqLiteDatabase.execSQL("CREATE TABLE 'templates'('templateId' text,'templateThumb' blob)");
    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops both tables before recreating them, so every saved design and template is lost on
        // any version change.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS savedDesign");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS templates");
        onCreate(sqLiteDatabase);
    }


    public long saveDesign(String id, Bitmap mainBitmap, Bitmap stickerBitmap, Bitmap thumbBitmap,
                           float scale, float x, float y, int height, int width, float rotation, String text, String textStyle, float textSize, int textColor, int textHeight, int textWidth, int marginTop,
                           int marginBottom,
                           int marginLeft,
                           int marginRight,
                           float textRotation) {
        // A design without a sticker stores an empty blob instead of NULL. loadDesigns later
        // decodes that empty array, which BitmapFactory cannot decode, so the reloaded sticker
        // bitmap is null.
        byte[] sticker = new byte[0];
        if (stickerBitmap != null) {
            sticker = encodeBitmap(stickerBitmap);
        }
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        // mainBitmap and thumbBitmap are compressed without a null check, so both must be
        // non-null.
        contentValues.put("mainBmp", encodeBitmap(mainBitmap));
        contentValues.put("stickerBmp", sticker);
        contentValues.put("mThumb", encodeBitmap(thumbBitmap));
        contentValues.put("mScale", scale);
        contentValues.put("mX", x);
        contentValues.put("mY", y);
        // Height and width are ints written into REAL columns; loadDesigns reads them back with
        // getInt.
        contentValues.put("mHeight", height);
        contentValues.put("mWidth", width);
        contentValues.put("mRotation", rotation);
        contentValues.put("stickerString", text);
        contentValues.put("textSize", textSize);
        contentValues.put("textStyle", textStyle);
        contentValues.put("textColor", textColor);
        contentValues.put("textHieght", textHeight);
        contentValues.put("textWidth", textWidth);
        contentValues.put("marginTop", marginTop);
        contentValues.put("marginBottom", marginBottom);
        contentValues.put("marginLeft", marginLeft);
        contentValues.put("marginRight", marginRight);
        contentValues.put("textRotation", textRotation);
        // insert returns the new row id, or -1 when the row could not be written. A second save
        // with the same id adds another row rather than replacing the first.
        return sqLiteDatabase.insert("savedDesign", null, contentValues);
    }

    public long saveTemplate(String id, Bitmap thumb) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("templateId", id);
        contentValues.put("templateThumb", encodeBitmap(thumb));
        return sqLiteDatabase.insert("templates", null, contentValues);
    }

    public Bitmap loadTemplateThumb(String id) {
        Bitmap bitmap = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            cursor = sqLiteDatabase.query("templates", new String[]{"templateId", "templateThumb"}, "templateId=?", new String[]{id}, null, null, null);
            // Every matching row is decoded in turn and overwrites bitmap, so with duplicate ids
            // the last row returned wins. With no match the loop never runs and null is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                byte[] blob = cursor.getBlob(cursor.getColumnIndex("templateThumb"));
                bitmap = decodeBitmap(blob);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Errors are only printed; the method then returns whatever bitmap was decoded before
            // the failure, possibly null.
            System.out.println("ERROR--->>" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bitmap;
    }

    public long getDesignCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries runs a count over the whole table, with no id filter.
        long count = DatabaseUtils.queryNumEntries(db, "savedDesign");
        db.close();
        return count;
    }

    public ArrayList<DesignItem> loadDesigns(String id) {
        ArrayList<DesignItem> items = new ArrayList<DesignItem>();
        Cursor cursor = null;
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            // mThumb is left out of the projection, so loaded designs carry no thumbnail.
            cursor = sqLiteDatabase.query("savedDesign", new String[]{"id", "mainBmp", "stickerBmp", "mScale", "mX", "mY", "mHeight", "mWidth", "mRotation", "stickerString", "textSize", "textStyle", "textColor", "textHieght", "textWidth", "marginTop", "marginBottom", "marginLeft", "marginRight", "textRotation"}, "id=?", new String[]{id}, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String idStr = cursor.getString(cursor.getColumnIndex("id"));
                byte[] mainBlob = cursor.getBlob(cursor.getColumnIndex("mainBmp"));
                byte[] stickerBlob = cursor.getBlob(cursor.getColumnIndex("stickerBmp"));
                Bitmap mainBitmap = decodeBitmap(mainBlob);
                Bitmap sticker = decodeBitmap(stickerBlob);
                float scale = cursor.getFloat(cursor.getColumnIndex("mScale"));
                float x = cursor.getFloat(cursor.getColumnIndex("mX"));
                float y = cursor.getFloat(cursor.getColumnIndex("mY"));
                // getInt truncates the stored REAL, so a height of 120.7 would come back as 120;
                // values saved as ints round-trip unchanged.
                int height = cursor.getInt(cursor.getColumnIndex("mHeight"));
                int width = cursor.getInt(cursor.getColumnIndex("mWidth"));
                float rotation = cursor.getFloat(cursor.getColumnIndex("mRotation"));
                String text = cursor.getString(cursor.getColumnIndex("stickerString"));
                float textSize = cursor.getFloat(cursor.getColumnIndex("textSize"));
                String textStyle = cursor.getString(cursor.getColumnIndex("textStyle"));
                int textColor = cursor.getInt(cursor.getColumnIndex("textColor"));
                int textHeight = cursor.getInt(cursor.getColumnIndex("textHieght"));
                int textWidth = cursor.getInt(cursor.getColumnIndex("textWidth"));
                int marginTop = cursor.getInt(cursor.getColumnIndex("marginTop"));
                int marginBottom = cursor.getInt(cursor.getColumnIndex("marginBottom"));
                int marginLeft = cursor.getInt(cursor.getColumnIndex("marginLeft"));
                int marginRight = cursor.getInt(cursor.getColumnIndex("marginRight"));
                float textRotation = cursor.getFloat(cursor.getColumnIndex("textRotation"));
                // Argument order must match the DesignItem constructor: text, then style, size,
                // color, height and width, the four margins in top, bottom, left, right order,
                // then text rotation.
                items.add(new DesignItem(idStr, mainBitmap, sticker, scale, x, y, height, width, rotation, text,textStyle,textSize,textColor,textHeight,textWidth,
                        marginTop,marginBottom,marginLeft,marginRight,
                        textRotation));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // A failure mid-scan stops the loop, and the designs built before it are still
            // returned.
            System.out.println("ERROR--->>" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }


    // convert from byte array to bitmap
    public Bitmap decodeBitmap(byte[] image) {
        // A null array throws here; an empty or undecodable one makes BitmapFactory return null.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    // convert from bitmap to byte array
    public byte[] encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // compress ignores the quality argument for PNG, which is lossless, so the 0 costs no
        // image quality.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
        return baos.toByteArray();
    }
}
