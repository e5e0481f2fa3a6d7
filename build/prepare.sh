#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources). Three steps, each skipped when its inputs are unchanged:
#  1. stage the sources listed in build/sources.txt into target/staged-src (the compilers see no others);
#  2. unpack the AARs' classes into target/classes (test AARs into target/test-classes);
#  3. make R and the merged resources with Debian's aapt, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x

# 1. staged sources
staged=$T/staged-src
list=$T/staged.list
sed -e 's/#.*//' -e 's/\s*$//' -e '/^$/d' "${SOURCES_LIST:-build/sources.txt}" | sort -u > $list.new
while read -r f; do [ -f "src/main/java/$f" ] || { echo "build/sources.txt: no such file: $f" >&2; exit 1; }; done < $list.new
rm -rf $staged; mkdir -p $staged
(cd src/main/java && xargs -r cp --parents -t ../../../$staged) < $list.new
mv $list.new $list

# 2. AAR classes
unpack() { # scope, classes dir
  local scope=$1 out=$2 stamp=$T/aar-x/$1.stamp
  local sum; sum=$( (echo meta-inf files; ls -l $T/aars/$scope 2>/dev/null) | md5sum | cut -d' ' -f1)
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ]; then
    # classes of earlier builds (a file since dropped from the list) must not stay on the class path
    find "$out" -type f | sort | comm -23 - $T/aar-x/$scope.files | xargs -r rm -f
    return 0
  fi
  rm -rf $T/aar-x/$scope "$out"; mkdir -p $T/aar-x/$scope "$out"
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    local d=$T/aar-x/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      # META-INF is kept (kotlinc finds top-level functions through its *.kotlin_module files,
      # ServiceLoader its services/), but signatures and manifests are not
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null 2>&1 || true
    done
  done
  find "$out" -type f | sort > $T/aar-x/$scope.files
  echo "$sum" > "$stamp"
}
unpack main $T/classes
unpack test $T/test-classes

# 3. resources
# the merged manifest that Robolectric reads (tests, start command) adds what the ui-test-manifest
# library contributes (an activity to host createComposeRule's content), and leaves out android:foregroundServiceType (Debian's aapt knows API 29,
# which has no specialUse)
mkdir -p $T/manifest
sed -e 's#^\(\s*\)</application>#\1    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n&#' \
  -e 's# android:foregroundServiceType="[^"]*"##' src/main/AndroidManifest.xml > $T/manifest/AndroidManifest.xml
rstamp=$T/aar-x/res.stamp
rsum=$( (cat $T/aar-x/main.stamp; find src/main/res src/main/AndroidManifest.xml build/android-extra build/prepare.sh -type f -exec md5sum {} + | sort) | md5sum | cut -d' ' -f1)
if [ ! -f $rstamp ] || [ "$(cat $rstamp)" != "$rsum" ] || [ ! -f $T/resources.apk ]; then
  # post-29 framework attributes that the libraries' resources name, in a tiny "android" package
  aapt package -f -x -M build/android-extra/AndroidManifest.xml -S build/android-extra/res \
    -I $FRAMEWORK -F $T/android-extra.apk
  resdirs=(-S src/main/res); pkgs="app:com.fenvarex.appdetox.qualitytimeforself:app.missions"
  rm -rf $T/aar-res; mkdir -p $T/aar-res
  for d in $T/aar-x/main/*/; do
    [ -d "$d/res" ] || continue
    n=$(basename "$d"); cp -r "$d/res" $T/aar-res/$n
    # Debian's aapt reads framework-res of API 29: drop folders for API 30 and up
    find $T/aar-res/$n -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    python3 build/fixres.py $T/aar-res/$n
    resdirs+=(-S $T/aar-res/$n)
    if [ -s "$d/R.txt" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pkgs="$pkgs:$p"
    fi
  done
  rm -rf $T/generated-sources/r $T/resources.apk; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors -M $T/manifest/AndroidManifest.xml \
    "${resdirs[@]}" -I $FRAMEWORK -I $T/android-extra.apk -J $T/generated-sources/r \
    --extra-packages "$(echo "$pkgs" | tr ':' '\n' | sort -u | paste -sd:)" -F $T/resources.apk 2>&1 \
    | grep -v 'ResourceType W' || true
  [ -f $T/resources.apk ] || { echo "aapt failed" >&2; exit 1; }
  echo "$rsum" > $rstamp
fi
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/$T/manifest/AndroidManifest.xml
android_custom_package=com.fenvarex.appdetox.qualitytime
EOF
