// Part of the ARouter stand-in: reads the annotations of one class file. @Route, @Interceptor and
// @Autowired are kept only in class files (RetentionPolicy.CLASS), so reflection cannot see them.
package com.alibaba.android.arouter.launcher;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class ClassAnnotations {
    /** Annotation type descriptor to its constant element values, for the class itself. */
    final Map<String, Map<String, Object>> ofClass;
    /** Field name to its annotations, for the fields that have any. */
    final Map<String, Map<String, Map<String, Object>>> ofFields = new HashMap<>();

    ClassAnnotations(byte[] classFile) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(classFile));
        in.skipBytes(8);
        Object[] pool = new Object[in.readUnsignedShort()];
        for (int i = 1; i < pool.length; i++) {
            int tag = in.readUnsignedByte();
            if (tag == 1) {
                pool[i] = in.readUTF();
            } else if (tag == 3) {
                pool[i] = in.readInt();
            } else if (tag == 5 || tag == 6) {
                in.skipBytes(8);
                i++;
            } else if (tag == 15) {
                in.skipBytes(3);
            } else {
                in.skipBytes(tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4);
            }
        }
        in.skipBytes(6);
        in.skipBytes(2 * in.readUnsignedShort());
        for (int fields = in.readUnsignedShort(); fields > 0; fields--) {
            in.skipBytes(2);
            String name = (String) pool[in.readUnsignedShort()];
            in.skipBytes(2);
            Map<String, Map<String, Object>> annotations = readAttributes(in, pool);
            if (!annotations.isEmpty()) {
                ofFields.put(name, annotations);
            }
        }
        for (int methods = in.readUnsignedShort(); methods > 0; methods--) {
            in.skipBytes(6);
            readAttributes(in, pool);
        }
        ofClass = readAttributes(in, pool);
    }

    /** The annotations of a loaded class, read from its class file. */
    static ClassAnnotations of(Class<?> type) throws IOException {
        return new ClassAnnotations(type.getClassLoader()
                .getResourceAsStream(type.getName().replace('.', '/') + ".class").readAllBytes());
    }

    /** Reads one attribute table, keeping the class-retained annotations. */
    private static Map<String, Map<String, Object>> readAttributes(DataInputStream in, Object[] pool) throws IOException {
        Map<String, Map<String, Object>> annotations = new HashMap<>();
        for (int count = in.readUnsignedShort(); count > 0; count--) {
            String name = (String) pool[in.readUnsignedShort()];
            int length = in.readInt();
            if (!"RuntimeInvisibleAnnotations".equals(name)) {
                in.skipBytes(length);
                continue;
            }
            for (int number = in.readUnsignedShort(); number > 0; number--) {
                String type = (String) pool[in.readUnsignedShort()];
                Map<String, Object> values = new HashMap<>();
                for (int pairs = in.readUnsignedShort(); pairs > 0; pairs--) {
                    String element = (String) pool[in.readUnsignedShort()];
                    values.put(element, readValue(in, pool));
                }
                annotations.put(type, values);
            }
        }
        return annotations;
    }

    /** Reads one element value: a constant is returned, an enum, annotation or array is skipped as null. */
    private static Object readValue(DataInputStream in, Object[] pool) throws IOException {
        int tag = in.readUnsignedByte();
        if (tag == 'e') {
            in.skipBytes(4);
        } else if (tag == '@') {
            in.skipBytes(2);
            for (int pairs = in.readUnsignedShort(); pairs > 0; pairs--) {
                in.skipBytes(2);
                readValue(in, pool);
            }
        } else if (tag == '[') {
            for (int count = in.readUnsignedShort(); count > 0; count--) {
                readValue(in, pool);
            }
        } else {
            return pool[in.readUnsignedShort()];
        }
        return null;
    }
}
