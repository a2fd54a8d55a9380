#!/bin/bash
# The sources the build compiles: src/main/java and the stand-ins in stubs/ (all but stubs/server, a test-time
# server), less the first-commit files listed in excluded-sources.txt (repeats, and files not yet brought in).
set -euo pipefail
BASE=$1; T=$2; LIST=${3:-$BASE/excluded-sources.txt}; OUT=$T/build-src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -al "$BASE/src/main/java/." "$OUT/"
for d in "$BASE"/stubs/*/; do
  [ "$(basename "$d")" = server ] || cp -al "$d." "$OUT/"
done
n=0
while read -r f; do
  f=${f%%#*}; f=$(echo "$f" | xargs)
  [ -n "$f" ] || continue
  [ -e "$BASE/$f" ] || { echo "excluded-sources.txt: no such file $f" >&2; exit 1; }
  rm -f "$OUT/${f#src/main/java/}"; n=$((n+1))
done < "$LIST"
echo "srcset: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files, $n left out"
# kapt (Room) sees only the database, its DAO and entity
rm -rf "$T/kapt-src"; mkdir -p "$T/kapt-src"
for f in AppDatabase.kt ExcludedVideoDao.kt; do [ -f "$OUT/com/norlaria/persistence/$f" ] && ln "$OUT/com/norlaria/persistence/$f" "$T/kapt-src/"; done
true
