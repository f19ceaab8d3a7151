package bytecode.writer;

import StringDecoder.StringDecoder;

public final class ClassWriter {
    public int access;
    public int majorVersion;
    public int thisClass;
    public int superClass;
    public AfterCallActionData firstField;
    public AfterCallActionData lastField;
    public ParamWriter firstMethod;
    public ParamWriter lastMethod;
    public int[] interfaces;
    public int interfaceCount;
    public int nextIndex;
    public final ByteVector poolBytes;
    public AvatarTag[] entries2;
    public int threshold;
    public final AvatarTag utf8Key;
    public final AvatarTag stringKey;
    public final AvatarTag tmpKey;

    public ClassWriter() {
        this.nextIndex = 1;
        this.poolBytes = new ByteVector();
        this.entries2 = new AvatarTag[256];
        this.threshold = (int) (0.75d * ((double) this.entries2.length));
        this.utf8Key = new AvatarTag();
        this.stringKey = new AvatarTag();
        this.tmpKey = new AvatarTag();
    }

    public final byte[] toByteArray() {
        ParamWriter method;
        AfterCallActionData field;
        int fieldCount = 0;
        int methodCount = 0;
        int size = this.interfaceCount * 2 + 24;
        for (field = this.firstField; field != null; field = field.next) {
            ++fieldCount;
            size += 8;
        }
        for (method = this.firstMethod; method != null; method = method.next) {
            ++methodCount;
            int methodSize = 8;
            if (method.bytecode.length > 0) {
                method.classWriter.newUtf8(StringDecoder.decode("Coed"));
                methodSize = 26 + method.bytecode.length;
            }
            if (method.thrownCount > 0) {
                method.classWriter.newUtf8(StringDecoder.decode("Enosctpxie"));
                methodSize += method.thrownCount * 2 + 8;
            }
            size += methodSize;
        }
        byte[] bytes = new byte[size + this.poolBytes.length];
        ByteVector out = new ByteVector(0);
        out.data = bytes;
        // Class file magic number.
        out.putInt(-889275714);
        out.putInt(this.majorVersion);
        out.putShort(this.nextIndex);
        out.putByteArray(this.poolBytes.length, this.poolBytes.data);
        out.putShort(this.access & -393217);
        out.putShort(this.thisClass);
        out.putShort(this.superClass);
        out.putShort(this.interfaceCount);
        for (int i = 0; i < this.interfaceCount; ++i) {
            out.putShort(this.interfaces[i]);
        }
        out.putShort(fieldCount);
        field = this.firstField;
        while (field != null) {
            out.putShort(1);
            out.putShort(field.nameIndex);
            out.putShort(field.descriptorIndex);
            out.putShort(0);
            field = field.next;
        }
        out.putShort(methodCount);
        method = this.firstMethod;
        while (method != null) {
            out.putShort(1);
            out.putShort(method.nameIndex);
            out.putShort(method.descriptorIndex);
            int attributeCount = method.bytecode.length > 0 ? 1 : 0;
            if (method.thrownCount > 0) {
                attributeCount++;
            }
            out.putShort(attributeCount);
            if (method.bytecode.length > 0) {
                int attributeLength = 12 + method.bytecode.length;
                out.putShort(method.classWriter.newUtf8(StringDecoder.decode("Coed")));
                out.putInt(attributeLength);
                out.putShort(method.maxStack);
                out.putShort(method.maxLocals);
                out.putInt(method.bytecode.length);
                out.putByteArray(method.bytecode.length, method.bytecode.data);
                out.putShort(0);
                out.putShort(0);
            }
            if (method.thrownCount > 0) {
                int attributeLength = 2 + method.thrownCount * 2;
                out.putShort(method.classWriter.newUtf8(StringDecoder.decode("Enosctpxie")));
                out.putInt(attributeLength);
                out.putShort(method.thrownCount);
                for (int i = 0; i < method.thrownCount; ++i) {
                    out.putShort(method.thrownTypes[i]);
                }
            }
            method = method.next;
        }
        out.putShort(0);
        return out.data;
    }

    public final void init(String name, String superName, String[] interfaceNames) {
        this.majorVersion = 49;
        this.access = 0x21;
        this.thisClass = this.newClass(name).index;
        int index = 0;
        int superIndex = superName == null ? 0 : this.newClass(superName).index;
        this.superClass = superIndex;
        if (interfaceNames != null && interfaceNames.length > 0) {
            this.interfaceCount = interfaceNames.length;
            this.interfaces = new int[this.interfaceCount];
            while (index < this.interfaceCount) {
                this.interfaces[index] = this.newClass(interfaceNames[index]).index;
                ++index;
            }
        }
    }

    public final AvatarTag find(AvatarTag key) {
        AvatarTag[] entries = this.entries2;
        AvatarTag entry = entries[key.hash % entries.length];
        while (entry != null) {
            if (entry.type == key.type) {
                switch (key.type) {
                    case 1:
                    case 7:
                    case 8:
                    case 13:
                        if (entry.strVal1.equals(key.strVal1)) {
                            return entry;
                        }
                        break;
                    case 3:
                    case 4:
                        if (entry.intValue == key.intValue) {
                            return entry;
                        }
                        break;
                    case 5:
                    case 6:
                    case 15:
                        if (entry.longValue == key.longValue) {
                            return entry;
                        }
                        break;
                    case 12:
                        if (entry.strVal1.equals(key.strVal1) && entry.strVal2.equals(key.strVal2)) {
                            return entry;
                        }
                        break;
                    default:
                        if (entry.strVal1.equals(key.strVal1) && entry.strVal2.equals(key.strVal2) && entry.strVal3.equals(key.strVal3)) {
                            return entry;
                        }
                        break;
                }
            }
            entry = entry.next;
        }
        return entry;
    }

    public final void addEntry(AvatarTag newKey) {
        if (this.nextIndex > this.threshold) {
            int oldCapacity = this.entries2.length;
            int newCapacity = (oldCapacity * 2) + 1;
            AvatarTag[] oldMap = this.entries2;
            AvatarTag[] newMap = new AvatarTag[newCapacity];
            for (int i = oldCapacity - 1; i >= 0; --i) {
                AvatarTag entry = oldMap[i];
                while (entry != null) {
                    int slot = entry.hash % newCapacity;
                    AvatarTag next = entry.next;
                    entry.next = newMap[slot];
                    newMap[slot] = entry;
                    entry = next;
                }
            }
            this.entries2 = newMap;
            this.threshold = (int) (newCapacity * 0.75);
        }
        int index = newKey.hash % this.entries2.length;
        newKey.next = this.entries2[index];
        this.entries2[index] = newKey;
    }

    public final int newUtf8(String value) {
        AvatarTag key = this.utf8Key;
        key.set(1, value, null, null);
        AvatarTag result = this.find(key);
        if (result == null) {
            final ByteVector pool = this.poolBytes;
            pool.putByte(1);
            final int len = value.length();
            final int oldLen = pool.length;
            int position = oldLen + 2;
            if (position + len > pool.data.length) {
                pool.enlarge(len + 2);
            }
            final byte[] data = pool.data;
            data[oldLen] = (byte) (len >>> 8);
            data[oldLen + 1] = (byte) len;
            // Only ASCII and the CJK ideograph block are accepted; each char is stored as one byte.
            for (int i = 0; i < len; ++i) {
                final char charCodeAt = value.charAt(i);
                if ((charCodeAt >= '\u0001' && charCodeAt <= '\u007f') || (charCodeAt >= '\u4e00' && charCodeAt <= '\u9fff')) {
                    data[position++] = (byte) charCodeAt;
                } else {
                    throw new UnsupportedOperationException();
                }
            }
            pool.length = position;
            result = new AvatarTag(this.nextIndex++, key);
            this.addEntry(result);
        }
        return result.index;
    }

    public final AvatarTag newClass(String name) {
        final AvatarTag stringKey = this.stringKey;
        stringKey.set(7, name, null, null);
        AvatarTag avatarTag;
        if ((avatarTag = this.find(stringKey)) == null) {
            this.poolBytes.putMedium(7, this.newUtf8(name));
            avatarTag = new AvatarTag(this.nextIndex++, stringKey);
            this.addEntry(avatarTag);
        }
        return avatarTag;
    }

    public final AvatarTag newNameAndType(String name, String desc) {
        final AvatarTag stringKey = this.stringKey;
        stringKey.set(12, name, desc, null);
        AvatarTag avatarTag;
        if ((avatarTag = this.find(stringKey)) == null) {
            int nameIndex = this.newUtf8(name);
            int descIndex = this.newUtf8(desc);
            final ByteVector poolBytes = this.poolBytes;
            poolBytes.putMedium(12, nameIndex);
            poolBytes.putShort(descIndex);
            avatarTag = new AvatarTag(this.nextIndex++, stringKey);
            this.addEntry(avatarTag);
        }
        return avatarTag;
    }
}
