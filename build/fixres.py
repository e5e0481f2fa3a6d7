#!/usr/bin/env python3
"""Rewrites a copied AAR res folder into what Debian's aapt (v1) reads: <macro> values inlined,
<id name=".."/> as <item type="id">, forward @id/ as @+id/, and no format on framework attributes re-declared in a styleable."""
import os, re, sys
root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
def inline(s):
    for _ in range(5):
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    return s
for p in files:
    s = open(p, encoding='utf-8').read(); o = s
    if macros: s = inline(s)
    if '/values' in p:
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
    else:
        s = s.replace('="@id/', '="@+id/')  # aapt v1 wants an id declared before it is named
    if s != o: open(p, 'w', encoding='utf-8').write(s)
