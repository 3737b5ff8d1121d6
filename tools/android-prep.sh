#!/usr/bin/env bash
# Stage the sources the build takes (src/main/java less the left-out list), explode AARs, put their classes on the
# build's output dirs, run aapt (R.java + resource apk), write Robolectric's test_config.properties.
# Lines starting with stubs/ name stand-ins, staged the same way.
# usage: android-prep.sh <basedir> <builddir> <app-package> <left-out list>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; EXCLUDES=$4
FW=/usr/share/android-framework-res/framework-res.apk
X=$OUT/aar-x; GEN=$OUT/generated-sources/r; SRC=$OUT/src-build; STUBS=$OUT/stubs-build
rm -rf "$X" "$GEN" "$SRC" "$STUBS"; mkdir -p "$X/classes" "$X/test-classes" "$GEN" "$OUT/classes" "$OUT/test-classes" "$BASE/src/main/assets"
cp -a "$BASE/src/main/java" "$SRC"
mkdir -p "$BASE/stubs"; cp -a "$BASE/stubs" "$STUBS"
left_out=0
while IFS= read -r line || [ -n "$line" ]; do   # a path under src/main/java (or stubs/...) a line; '#' comments
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] || continue
  case $line in stubs/*) rm -rf "${STUBS:?}/${line#stubs/}" ;; *) rm -rf "${SRC:?}/$line" ;; esac
  left_out=$((left_out + 1))
done < "$EXCLUDES"
res_args=(-S "$BASE/src/main/res")
declare -A pkg_of
explode() {  # $1=aar $2=classes dir
  local d=$X/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  rm -rf "$2/META-INF"
}
for aar in "$OUT"/aar/*.aar; do            # compile-scope AARs -> target/classes, res -> aapt
  explode "$aar" "$X/classes"; d=$X/$(basename "$aar" .aar)
  # AndroidX resources clash with the support library's (same attrs, other formats): their R comes from the rest
  case $(basename "$aar") in androidx.*) ;; *)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi ;; esac
  pkg_of[$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)]=1
done
for aar in "$OUT"/aar-test/*.aar; do       # test-only AARs -> target/test-classes
  [ -f "$OUT/aar/$(basename "$aar")" ] || explode "$aar" "$X/test-classes"
done
# AAR classes.jar ship without R classes: generate R for every library package their bytecode references.
extra=$(for p in "${!pkg_of[@]}"; do if grep -rqaF "${p//.//}/R\$" "$X/classes"; then echo "$p"; fi; done | sort | paste -sd: -)
cp -a "$X/classes/." "$OUT/classes/"
cp -a "$X/test-classes/." "$OUT/test-classes/"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$BASE/src/main/assets" -I "$FW" \
  -J "$GEN" --custom-package "$PKG" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
PROPS
# kotlin-android-extensions on Central is shaded for kotlin-compiler-embeddable; kotlin-maven-plugin runs the unshaded compiler.
java "$BASE/tools/Relocate.java" "$OUT/kplugins/kotlin-android-extensions.jar" "$OUT/kplugins/kotlin-android-extensions-unshaded.jar"
echo "android-prep: $left_out sources left out; extra R packages: $extra"
