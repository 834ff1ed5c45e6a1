#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved into target/aars (their
# classes into target/classes, their res/ for aapt) and links the app's resources with Debian's
# aapt, which writes R (the app's and the libraries') and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
target=target
mkdir -p $target/classes $target/aar $target/generated-sources/r
res_args=()
packages=()
for aar in $target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -f "$dir.done" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d $target/classes
        fi
        touch "$dir.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $target/generated-sources/r \
    -F $target/resources.ap_
