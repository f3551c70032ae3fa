/*
 * Single shared holder of the project data for the open item, which loads it from and stores it to
 * an XML side file next to that item. refresh, called as an ItemListener3, clears the state and
 * derives the side-file path from the item path. It then reads the file with Simple's Persister if
 * the file exists. AnnotationsUtils edits the data through getProjectData and setProjectData, and
 * save writes it back to the same path, so save needs a prior refresh that set filePath.
 */
package com.brabeza.spv.data.shadowData;

import com.brabeza.ItemSource;
import com.brabeza.ui.SPVFrame;
import com.brabeza.ui.ItemListener3;
import com.brabeza.ui.PathValidator;

import java.io.File;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.load.Persister;

public class ShadowDataFileManager implements ItemListener3 {

    private static final ShadowDataFileManager instance = new ShadowDataFileManager();

    private SPVProjectData projectData;

    private String filePath;

    /**
     * Replaces the item's extension to form the side-file name.
     */
    private static final String fileSuffix = decode("!\nZk"/* spvx */);

    private ShadowDataFileManager() {
    }

    // Strings are stored XOR-encoded with a five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 70;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static ShadowDataFileManager getInstance() {
        return instance;
    }

    @Override
    public void refresh(ItemSource itemSource) throws OutOfMemoryError, Exception {
        // Clearing first means that an item with no usable extension or no side file leaves both
        // fields null, so data of the previous item is never kept.
        projectData = null;
        filePath = null;

        String itemPath = itemSource.getFilePath();
        int dotIndex = itemPath.lastIndexOf(".");
        // For example "plans/site.mpp" has its last dot at index 10, so filePath becomes
        // "plans/site." followed by the suffix; a path with no dot, or one whose only dot is at
        // index 0, gets no side file.
        if (dotIndex > 0 && dotIndex < itemPath.length()) {
            filePath = itemPath.substring(0, dotIndex + 1) + fileSuffix;

            File dataFile;

            try {
                // A validation failure is swallowed here, unlike in save, and refresh goes on
                // without reading from filePath.
                PathValidator.validatePathEntries(new File(filePath).getCanonicalPath());
                dataFile = new File(filePath);
            } catch (Exception e) {
                dataFile = new File("");
            }

            if (dataFile.exists()) {
                Serializer serializer = new Persister();
                // Read errors propagate to the caller, leaving projectData null while filePath
                // stays set.
                projectData = serializer.read(SPVProjectData.class, dataFile);
            }
        }
    }

    public SPVProjectData getProjectData() {
        return projectData;
    }

    public void setProjectData(SPVProjectData projectData) {
        this.projectData = projectData;
    }


    
    
    /**
     * If refresh never set filePath, new File(null) throws NullPointerException, which is wrapped
     * in ShadowDataFileException.
     */
    public void save() throws ShadowDataFileException {
        boolean flagValue = Annotation.flag;
        Serializer serializer = new Persister();
        try {
            PathValidator.validatePathEntries(new File(filePath).getCanonicalPath());
            File dataFile = new File(filePath);
            serializer.write(projectData, dataFile);
        } catch (Exception e) {
            throw new ShadowDataFileException(e);
        }
        // Annotation.flag is inverted only after a successful write and only while
        // SPVFrame.messageCount is nonzero.
        if (SPVFrame.messageCount == 0) {
            return;
        }
        flagValue = !flagValue;
        Annotation.flag = flagValue;
    }
}
