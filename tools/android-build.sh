#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the classes of the AARs Maven resolved on the
# class path, links their resources and the app's with Debian's aapt2, and writes R and Robolectric's config.
# Args: the build folder, the jetifier class path.
set -euo pipefail
T=$1; JCP=$2
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
packages=(); libres=(); assets=()
unpack() { # $1 aar, $2 classes folder
  local aar=$1 name dir
  name=$(basename "$aar" .aar); dir="$T/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    if [[ $aar == */com/afollestad/* || $aar == */me/zhanghai/* ]]; then # built on the support library: jetify first
      java -cp "$JCP" "$(dirname "$0")/Jetify.java" "$aar" "$dir.jetified.aar"
      aar="$dir.jetified.aar"
    fi
    unzip -qo "$aar" -d "$dir"
    mkdir -p "$dir/classes"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dir/classes" -x 'META-INF/*' 'module-info.class'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  cp -r "$dir/classes/." "$2/"
  [ -f "$dir/res.zip" ] && libres+=("$dir/res.zip")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
  return 0
}
for a in $(aars "$T/aars.txt"); do unpack "$a" "$T/classes"; done
for a in $(aars "$T/test-aars.txt"); do grep -q "$a" "$T/aars.txt" || unpack "$a" "$T/test-classes"; done

rm -rf "$T/res-app.zip" "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 compile --dir src/main/res -o "$T/res-app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.ixrerel.pdfutility$' | paste -sd: -)
args=(-I "$FW" --manifest src/main/AndroidManifest.xml -o "$T/resources.ap_" --java "$T/generated-sources/r"
      --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 --extra-packages "$extra")
for r in "${libres[@]}"; do args+=(-R "$r"); done
aapt2 link "${args[@]}" "${assets[@]}" -R "$T/res-app.zip"
# R for the app and each library package, compiled here so that both Kotlin and javac see them
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -d "$T/classes" @"$T/r-sources.txt"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixrerel.pdfutility
PROPS
