package com.brabeza.ui;

import com.brabeza.Task;
import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;
import com.brabeza.spv.data.shadowData.ShadowDataFileException;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that lets the user edit or remove an annotation of a task.
 */
class AnnotationAction extends AbstractAction {
    final Task entry;
    /** The annotation to which this action relates. */
    final Annotation annotation;
    final AppContext2 owner;

    AnnotationAction(AppContext2 owner0, String s, Task entry0, Annotation annot) {
        super(s);
        owner = owner0;
        entry = entry0;
        annotation = annot;
    }


    /**
     * Shows the annotation dialog and saves or removes the annotation as chosen.
     *
     * @param e -
     *            the event calling this method.
     */

    public void actionPerformed(ActionEvent e) {
        if (entry.isLocked()) return;
        AnnotationDialog.show(entry, annotation);
        if (AnnotationDialog.result == 1) {
            long annotationID = AnnotationDialog.getAnnotationId();
            AnnotationsUtils.addAnnotation(AnnotationDialog.getSelectedIconName(), AnnotationDialog.getNoteText(),
                    entry.getItem().getUniqueID().intValue(), annotationID);
            try {
                ShadowDataFileManager.getInstance().save();
                AppContext2.refresh(owner);
            } catch (ShadowDataFileException e1) {
                Messages.logSevere(strings[1] + e1.getMessage());
                e1.printStackTrace();
            }
            if (AppContext2.mode == 0) {
                return;
            }
        }
        if (AnnotationDialog.result == 3) {
            String question = LocaleStrings.getLocalized(strings[0]);
            String heading = question;
            if (AppPaths.confirm(heading, question)) {
                long annotationID = AnnotationDialog.getAnnotationId();
                AnnotationsUtils.removeAnnotation(entry.getItem().getUniqueID(), annotationID);
                try {
                    ShadowDataFileManager.getInstance().save();
                    AppContext2.refresh(owner);
                } catch (ShadowDataFileException e1) {
                    Messages.logSevere(strings[2] + e1.getMessage());
                    e1.printStackTrace();
                }
            }
        }
    }

    private static String decrypt(String string) {
        char[] chars = string.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            char code = chars[index];
            switch (index % 5) {
                case 0:
                    code ^= 48;
                    break;
                case 1:
                    code ^= 70;
                    break;
                case 2:
                    code ^= 38;
                    break;
                case 3:
                    code ^= 33;
                    break;
                default:
                    code ^= 55;
            }
            chars[index] = code;
        }
        return new String(chars).intern();
    }

    private static final String[] strings = {
            decrypt("Q(HNCQ2ONY\u001e4CLXF#wTRC2ONY"/* annotation.removeQuestion */),
            decrypt("q(HNCQ2ONY\u0010(IU\u0017C'PDS\nf"/* Annotation not saved:  */),
            decrypt("q(HNCQ2ONY\u0010(IU\u0017B#KNAU\"\u001c\u0001"/* Annotation not removed:  */),
    };

}
