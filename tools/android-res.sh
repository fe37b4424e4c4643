#!/usr/bin/env bash
# Called by maven-antrun-plugin (phase generate-sources) as: android-res.sh ${basedir} ${project.build.directory}
# 1. explodes every AAR that maven-dependency-plugin copied to target/aar
# 2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes, so javac and surefire see them
# 3. runs Debian's aapt: R.java for the app package (+ --extra-packages for every AAR with a non-empty R.txt)
#    and a resources apk that Robolectric loads
# 4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXP=$OUT/aar-exploded; GEN=$OUT/generated-sources/r; CLASSES=$OUT/classes
CFG=$OUT/test-classes/com/android/tools
rm -rf "$EXP" "$GEN"; mkdir -p "$EXP" "$GEN" "$CLASSES" "$CFG"
res_args=(); pkgs=()
for aar in "$OUT"/aar/*.aar; do
  d=$EXP/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    res_args+=(-S "$d/res")
    # aapt(1) cannot read two aapt2-era constructs found in AAR values: <id name=".."/> and
    # <attr format=".." name="android:.."/> inside <declare-styleable>; rewrite them (exploded copy only)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt(1) also rejects forward references "@id/x" (aapt2 accepts them, material 1.4.0 uses them):
# pre-declare every id listed in the AARs' R.txt files
IDS=$OUT/aar-ids-res
mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$EXP"/*/R.txt | awk '$2=="id"{print $3}' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/aar_ids.xml"
res_args+=(-S "$IDS")
pkgs+=(com.ld.cool_library)
EXTRA=${EXTRA_PACKAGES-$(IFS=:; echo "${pkgs[*]}")}
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK"
     -S "$BASE/src/main/res" "${res_args[@]}"
     -J "$GEN"
     -F "$OUT/resources.ap_")
[ -n "$EXTRA" ] && cmd+=(--extra-packages "$EXTRA")
ASSETS=$BASE/src/main/assets
if [ -d "$ASSETS" ]; then cmd+=(-A "$ASSETS"); else ASSETS=$OUT/no-assets; mkdir -p "$ASSETS"; fi
echo "${cmd[@]}" > "$OUT/aapt-command.txt"
"${cmd[@]}"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=com.example.zncaipu
PROPS
