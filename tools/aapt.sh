#!/bin/bash
# Compile app + library resources with Debian's aapt 10 (against API-29 framework-res),
# pin app ids from the hand-written R.java, emit lean library R classes and Robolectric's test_config.
set -euo pipefail
BASE=$1; T=$2
APP_PKG=com.norlaria.app
FW=/usr/share/android-framework-res/framework-res.apk
OUT=$T/aapt
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# 0. unzip every AAR that maven-dependency-plugin copied (main + test-only) and put classes.jar, libs/*.jar on the class path
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  # already unzipped for this dependency list: skip (mvn clean after a version change)
  [ -f "$T/aars/$scope.done" ] && [ "$T/aars/$scope.done" -nt "$BASE/pom.xml" ] && continue
  rm -rf "$T/aars/$scope"
  find "$T/aars/$scope-files" -name '*.aar' 2>/dev/null | sort | while read -r aar; do
    rel=${aar#$T/aars/$scope-files/}; d="$T/aars/$scope/${rel%.aar}"
    # copy-dependencies' excludeScope does not remove compile/runtime AARs from the test copy: skip those here
    [ $scope = test ] && [ -f "$T/aars/main-files/$rel" ] && continue
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -n "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*/module-info.class' 2>/dev/null || true
    done
  done
  touch "$T/aars/$scope.done"
done
rm -rf "$OUT" "$T/generated-sources/aapt-r"; mkdir -p "$OUT/gen" "$OUT/public-res/values" "$OUT/libres" "$OUT/assets" "$T/generated-sources/aapt-r"
# every hand-written R.java of the app's modules (fixed ids) -> public.xml
mapfile -t RFILES < <(find "$BASE/src/main/java" -name R.java | xargs grep -l -E '^package com\.norlaria' | sort)
python3 "$BASE/tools/r2public.py" "$BASE/src/main/res" "${RFILES[@]}" > "$OUT/public-res/values/public.xml"
: > "$OUT/libs.txt"; SARGS=(); i=0
for man in $(find "$T/aars/main" "$T/aars/test" -name AndroidManifest.xml 2>/dev/null | sort); do
  d=$(dirname "$man")
  pkg=$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && echo "$pkg $d/R.txt" >> "$OUT/libs.txt"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); dst="$OUT/libres/$(printf %03d $i)"; cp -r "$d/res" "$dst"; SARGS+=(-S "$dst")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/" || true
done
# the app's res: a copy, in which aapt 10 gets forward @id/ references as @+id/ (sanitize-res.py), and navigation
# graphs (a type aapt 10 does not know) stand under transition/ (a type nothing else uses), renamed back below
cp -r "$BASE/src/main/res" "$OUT/appres"
[ -d "$OUT/appres/navigation" ] && mv "$OUT/appres/navigation" "$OUT/appres/transition"
sed -i 's/type="navigation"/type="transition"/; s/@navigation\//@transition\//g' "$OUT/public-res/values/public.xml"
{ grep -rl '@navigation/' "$OUT/appres" || true; } | xargs -r sed -i 's#@navigation/#@transition/#g'
python3 "$BASE/tools/sanitize-res.py" "$BASE/tools/framework-attrs-29.txt" "$OUT/appres" "$OUT"/libres/* > "$OUT/sanitize.log"
cat "$OUT/sanitize.log"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/" || true
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$OUT/public-res" -S "$OUT/appres" "${SARGS[@]}" \
  -A "$OUT/assets" \
  -J "$OUT/gen" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || {
  echo "aapt failed; first errors:" >&2; grep -i -m 40 -E 'error|not found' "$OUT/aapt.log" >&2; exit 1; }
# transition -> navigation in the compiled table (same length) and in R.txt
python3 - "$OUT/resources.ap_" <<'PY'
import sys, zipfile
p = sys.argv[1]; z = zipfile.ZipFile(p); items = [(i, z.read(i.filename)) for i in z.infolist()]; z.close()
with zipfile.ZipFile(p, "w") as out:
    for info, data in items:
        if info.filename == "resources.arsc":
            data = data.replace("transition".encode("utf-16-le"), "navigation".encode("utf-16-le")).replace(b"\x0a\x0atransition", b"\x0a\x0anavigation")
        out.writestr(info, data)
PY
sed -i 's/^int transition /int navigation /' "$OUT/R.txt"
# every id of the hand-written R files must equal what aapt assigned
python3 - "$OUT/R.txt" "${RFILES[@]}" <<'PY'
import re,sys
app={}
for l in open(sys.argv[1]):
    k,t,n,v=l.rstrip("\n").split(" ",3); app[(t,n)]=v
bad=0; n=0; waiting=0
for path in sys.argv[2:]:
    src=open(path).read()
    for m in re.finditer(r"(?m)^([ \t]*)public\s+static\s+final\s+class\s+(\w+)\s*\{(.*?)\n\1\}",src,re.S):
        if m.group(2)=="styleable": continue
        for f in re.finditer(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;",m.group(3)):
            n+=1; want=int(f.group(2),0)&0xffffffff; got=app.get((m.group(2),f.group(1)))
            if got is None: waiting+=1; continue
            if int(got,0)!=want: bad+=1; print(f"R MISMATCH {path}: {m.group(2)}/{f.group(1)} want 0x{want:08x} got {got}")
print(f"R check: {n-waiting} ids in {len(sys.argv)-2} hand-written R files compared, {bad} mismatches, {waiting} not written yet")
sys.exit(1 if bad else 0)
PY
# library R classes, except for packages that have a hand-written R
grep -v -F -f <(for f in "${RFILES[@]}"; do sed -n 's/^package \([a-z0-9_.]*\);.*/\1 /p' "$f"; done) "$OUT/libs.txt" > "$OUT/libs-gen.txt" || true
# the first commit has no R for com.norlaria.base and com.norlaria.app: both get the whole table
printf 'com.norlaria.base %s\ncom.norlaria.app %s\n' "$OUT/R.txt" "$OUT/R.txt" >> "$OUT/libs-gen.txt"
python3 "$BASE/tools/genr.py" "$OUT/R.txt" "$OUT/libs-gen.txt" "$T/generated-sources/aapt-r" 2> "$OUT/genr.log"
sed -n 1,5p "$OUT/genr.log"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt.sh: $(ls "$OUT/libres" | wc -l) library res dirs, $(wc -l < "$OUT/libs.txt") packages"
