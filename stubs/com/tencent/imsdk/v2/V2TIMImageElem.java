// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// image element. The local IM "uploads" an image at send time by resolving the local file: the
// image list then holds ORIGIN, THUMB and LARGE entries that all point to that file (file:// URL),
// with the decoded width/height and the file size. No thumbnail is generated.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN;
    public static final int V2TIM_IMAGE_TYPE_THUMB = V2TIMImage.V2TIM_IMAGE_TYPE_THUMB;
    public static final int V2TIM_IMAGE_TYPE_LARGE = V2TIMImage.V2TIM_IMAGE_TYPE_LARGE;

    private final String path;
    private List<V2TIMImage> imageList = Collections.emptyList();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /** Resolves the local file into the image list; throws when the file cannot be read. */
    void upload() throws ImStore.ImError {
        if (!imageList.isEmpty()) {
            return;
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            throw new ImStore.ImError(ImStore.ERR_INVALID_PARAMETERS, "image file not found: " + path);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int width = Math.max(bounds.outWidth, 0);
        int height = Math.max(bounds.outHeight, 0);
        String url = "file://" + file.getAbsolutePath();
        String uuid = UUID.randomUUID().toString();
        List<V2TIMImage> list = new ArrayList<>();
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_ORIGIN, uuid, url, width, height, file.length()));
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_THUMB, uuid, url, width, height, file.length()));
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_LARGE, uuid, url, width, height, file.length()));
        imageList = Collections.unmodifiableList(list);
    }

    V2TIMImageElem copy() {
        V2TIMImageElem c = new V2TIMImageElem(path);
        c.imageList = imageList;
        return c;
    }

    public static class V2TIMImage {
        // Declared here too so that Kotlin code can write V2TIMImage.V2TIM_IMAGE_TYPE_THUMB.
        public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
        public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
        public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

        private final int type;
        private final String uuid;
        private final String url;
        private final int width;
        private final int height;
        private final long size;

        V2TIMImage(int type, String uuid, String url, int width, int height, long size) {
            this.type = type;
            this.uuid = uuid;
            this.url = url;
            this.width = width;
            this.height = height;
            this.size = size;
        }

        public int getType() {
            return type;
        }

        public String getUUID() {
            return uuid;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public long getSize() {
            return size;
        }
    }
}
