#!/bin/sh
# Android step of the Maven build; exec-maven-plugin runs it in generate-sources.
# Usage: android-res.sh <basedir> <build-dir> <framework-res.apk> <aapt2|aapt> <AndroidManifest.xml>
#
# Input: maven-dependency-plugin has copied the AAR files to <build-dir>/aars (main scope) and
#   <build-dir>/test-aars (test-only scope, e.g. androidx.test:monitor), named groupId.artifactId-version.aar.
#   (The dependency plugin's unpack goals cannot open .aar: "No such archiver: 'aar'".)
# Output:
#   <build-dir>/aars/<name>/...            exploded AARs
#   <build-dir>/classes/                   classes.jar + libs/*.jar of every main AAR
#   <build-dir>/test-classes/              classes.jar + libs/*.jar of every test-only AAR
#   <build-dir>/generated-sources/r/       R.java for the app package and every library package
#   <build-dir>/android/resources.ap_      resource apk (resources.arsc, binary manifest, res/, assets/)
set -eu
BASEDIR=$1
BUILD=$2
FRAMEWORK=$3
TOOL=$4
MANIFEST=$5  # src/main/AndroidManifest.xml
AARS=$BUILD/aars
TEST_AARS=$BUILD/test-aars
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

rm -rf "$OUT/flat" "$OUT/resources.ap_" "$GEN"
mkdir -p "$OUT" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

explode_aars() { # <dir>: <dir>/x.aar -> <dir>/x/
    [ -d "$1" ] || return 0
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        rm -rf "${aar%.aar}"
        mkdir -p "${aar%.aar}"
        unzip -q -o "$aar" -d "${aar%.aar}"
    done
}
extract_classes() { # <aar-root> <dest>
    [ -d "$1" ] || return 0
    find "$1" -mindepth 2 \( -name classes.jar -o -path '*/libs/*.jar' \) -type f | sort | while read -r jar; do
        unzip -q -o "$jar" -d "$2"
    done
}
explode_aars "$AARS"
explode_aars "$TEST_AARS"
extract_classes "$AARS" "$BUILD/classes"
extract_classes "$TEST_AARS" "$BUILD/test-classes"

# Library resource dirs, and the packages that get an R class: every AAR whose R.txt is
# non-empty (exactly the libraries whose own R class had fields when they were built).
LIB_RES=""
PKGS=""
for manifest in $(find "$AARS" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort); do
    dir=$(dirname "$manifest")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        LIB_RES="$LIB_RES $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
        case ":$PKGS:" in
            *":$pkg:"*) ;;
            *) PKGS="$PKGS${PKGS:+:}$pkg" ;;
        esac
    fi
done

case "$TOOL" in
aapt2)
    # compile every res dir to a flat zip, then link: libraries as overlays first, app last (last wins)
    FLAT=$OUT/flat
    mkdir -p "$FLAT"
    LINK_ARGS=""
    for res in $LIB_RES; do
        name=$(basename "$(dirname "$res")")
        aapt2 compile --dir "$res" -o "$FLAT/$name.zip"
        LINK_ARGS="$LINK_ARGS -R $FLAT/$name.zip"
    done
    aapt2 compile --dir "$APP_RES" -o "$FLAT/app.zip"
    LINK_ARGS="$LINK_ARGS -R $FLAT/app.zip"
    [ -d "$APP_ASSETS" ] && LINK_ARGS="$LINK_ARGS -A $APP_ASSETS"
    # shellcheck disable=SC2086
    aapt2 link -o "$OUT/resources.ap_" \
        --manifest "$MANIFEST" \
        -I "$FRAMEWORK" \
        --auto-add-overlay \
        --java "$GEN" \
        --extra-packages "$PKGS" \
        $LINK_ARGS
    ;;
aapt)
    # aapt (v1): the first -S wins, later ones are overlays (needs --auto-add-overlay); app res first
    RES_ARGS="-S $APP_RES"
    for res in $LIB_RES; do RES_ARGS="$RES_ARGS -S $res"; done
    [ -d "$APP_ASSETS" ] && RES_ARGS="$RES_ARGS -A $APP_ASSETS"
    # shellcheck disable=SC2086
    aapt package -f -m --auto-add-overlay \
        -M "$MANIFEST" \
        -I "$FRAMEWORK" \
        -J "$GEN" \
        --extra-packages "$PKGS" \
        -F "$OUT/resources.ap_" \
        $RES_ARGS
    ;;
*) echo "unknown aapt tool: $TOOL" >&2; exit 2 ;;
esac

echo "android-res ($TOOL): R.java for $(find "$GEN" -name R.java | wc -l) packages, $(wc -c < "$OUT/resources.ap_") byte resource apk"
