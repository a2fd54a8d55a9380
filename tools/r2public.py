#!/usr/bin/env python3
"""Hand-written R.java files (fixed ids; one per module package, e.g. com.norlaria.community.R) ->
res/values/public.xml pinning the same ids in aapt.  Same type/name in several R files must carry
the same value (they all come from one resource table); a conflict is an error.
Only names that res/ defines are pinned (ids are always declared here); the others wait until
their resources are written.
usage: r2public.py RES_DIR R.java [R.java ...] > public.xml"""
import os, re, sys
res_dir = sys.argv[1]
defined = set()
real = {}  # style names keep their dots in res/, R gives them with underscores
for sub in os.listdir(res_dir):
    typ = sub.split("-")[0]
    for fn in os.listdir(os.path.join(res_dir, sub)):
        if typ != "values":
            defined.add((typ, fn.split(".")[0]))
            continue
        for m in re.finditer(r'<(\w+(?:-\w+)?)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', open(os.path.join(res_dir, sub, fn), encoding="utf-8").read()):
            tag, t, name = m.groups()
            t = t or {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
            defined.add((t, name.replace(".", "_")))
            real[(t, name.replace(".", "_"))] = name
pins = {}
for path in sys.argv[2:]:
    src = open(path).read()
    for m in re.finditer(r"(?m)^([ \t]*)public\s+static\s+final\s+class\s+(\w+)\s*\{(.*?)\n\1\}", src, re.S):
        typ, body = m.group(2), m.group(3)
        if typ == "styleable": continue
        for f in re.finditer(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;", body):
            key, val = (typ, f.group(1)), int(f.group(2), 0) & 0xffffffff
            if key in pins and pins[key] != val:
                sys.exit(f"r2public: {typ}/{f.group(1)} is 0x{pins[key]:08x} in one R and 0x{val:08x} in {path}")
            pins[key] = val
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
waiting = sorted(k for k in pins if k[0] != "id" and k not in defined)
for k in waiting: del pins[k]
sys.stderr.write(f"r2public: {len(pins)} names pinned, {len(waiting)} wait for their resources\n")
for (typ, name), val in sorted(pins.items(), key=lambda kv: kv[1]):
    out.append(f'    <public type="{typ}" name="{real.get((typ, name), name)}" id="0x{val:08x}"/>')
# aapt 10 refuses to pin an id that is only created by @+id in a layout: declare every pinned id
for (typ, name) in sorted(pins):
    if typ == "id": out.append(f'    <item type="id" name="{name}"/>')
out.append('</resources>')
print("\n".join(out))
