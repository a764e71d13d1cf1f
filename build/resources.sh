#!/usr/bin/env bash
# The resource step of the Maven build (generate-sources): unpacks the aars that
# maven-dependency-plugin copied to target/aar, puts their classes into target/classes, and has
# Debian's aapt make R (for the app and each library package) and target/resources.ap_, the
# resource table Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
U=$T/aar-unpacked
# Nothing to do when the resource table is newer than every input.
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml build "$T/aar" -newer "$T/resources.ap_" | head -n 1)" ]; then
    exit 0
fi
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$U" "$T/generated-sources/r"
mkdir -p "$U" "$T/classes" "$T/generated-sources/r"

libres=()
pkgs=()
for aar in "$T"/aar/*.aar; do
    d=$U/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes"
    done
    if [ -d "$d/res" ]; then
        # Values and layouts written by newer tools, rewritten so that aapt v1 reads them.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        libres+=(-S "$d/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # androidx.fragment's R is the project's own (src/main/java/androidx/fragment/R.java).
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.fragment ]; then
        pkgs+=("$pkg")
    fi
done

# android:lStar (API 31) is missing from the API 29 framework-res: a tiny package declares it.
L=$T/lstar
mkdir -p "$L/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$L/AndroidManifest.xml"
cat > "$L/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$L/AndroidManifest.xml" -S "$L/res" -F "$L/lstar.apk"

aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" --auto-add-overlay \
    -I "$FW" -I "$L/lstar.apk" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2>&1 | grep -vE 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount' || true
test -f "$T/resources.ap_"
