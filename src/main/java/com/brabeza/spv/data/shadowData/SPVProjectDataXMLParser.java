package com.brabeza.spv.data.shadowData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SPVProjectDataXMLParser extends DefaultHandler {
    private SPVProjectData projectData;
    private TaskData currentTask;
    private Annotation currentAnnotation;
    private boolean collectingText;

    private static final String[] STRINGS = {
            decode("<\u0016\r\u0002"/* Text */),
            decode(")\u001d\u001b\u0019E\u0009\u0007\u001c\u0019_"/* Annotation */),
            decode("<\u001a\u0001\u001aT"/* Title */),
            decode(""),
            decode(";##&C\u0007\u0019\u0010\u0015E!\u001d\u0013\u0019"/* SPVProjectInfo */),
            decode(""),
            decode("<\u0012\u0006\u001d"/* Task */),
            decode("!\u0017"/* Id */)
    };

    // Strings are stored XOR-encoded with a five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 117;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs)
            throws SAXException {
        if (STRINGS[4].equals(qName)) {
            projectData = new SPVProjectData();
            return;
        }
        if (STRINGS[6].equals(qName)) {
            currentTask = new TaskData();
            currentTask.setId(Integer.parseInt(attrs.getValue(STRINGS[7])));
            if (projectData != null) {
                projectData.addTask(currentTask);
            } else {
                throw new SAXException(STRINGS[5]);
            }
            return;
        }
        if (STRINGS[1].equals(qName)) {
            currentAnnotation = new Annotation();
            currentAnnotation.setTitle(attrs.getValue(STRINGS[2]));
            if (currentTask == null) {
                throw new SAXException(STRINGS[3]);
            }
        } else if (STRINGS[0].equals(qName)) {
            collectingText = true;
        }
    }

    @Override
    public void characters(char[] ch, int startIndex, int length) throws SAXException {
        if (collectingText && currentAnnotation != null) {
            StringBuffer text = new StringBuffer(currentAnnotation.getText() == null ? "" : currentAnnotation.getText());
            for (int i = 0; i < length; i++)
                text.append(ch[startIndex + i]);
            currentAnnotation.setText(text.toString());
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (STRINGS[0].equals(qName)) {
            collectingText = false;
        }
        if (STRINGS[1].equals(qName)) {
            currentTask.addAnnotation(currentAnnotation);
        }
    }
}
