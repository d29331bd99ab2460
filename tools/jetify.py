#!/usr/bin/env python3
"""Does for the unpacked library classes what Android's jetifier does in an app's build: names of the
old support library that AndroidX replaced are rewritten to the AndroidX names in the class files'
constant pools. arouter-api 1.5.2 hands routed fragments their arguments only when they are
android.support.v4.app.Fragment; jetified, that is androidx.fragment.app.Fragment, which the app's
fragments are. Usage: jetify.py CLASS_FILE..."""
import struct
import sys

# old name -> AndroidX name (only the ones the unpacked libraries use and no served jar provides)
MAP = {b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment"}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP.items():
        # a whole class name only: followed by ';' (descriptor), or the end (class entry)
        text = text.replace(b"L" + old + b";", b"L" + new + b";")
        if text == old:
            text = new
    return text


def jetify(path):
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = rename(data[i + 3:i + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    result = b"".join(out)
    if result != data:
        open(path, "wb").write(result)


for p in sys.argv[1:]:
    jetify(p)
