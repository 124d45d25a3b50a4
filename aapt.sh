#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1 and runs Debian's aapt over src/main/res and each
# library's res/: R for the app and each library package goes to $2/generated-sources/r, the
# linked resources to $2/resources.ap_ (read by Robolectric). $3 is the framework to link against.
set -e
aars=$1 target=$2 framework=$3
libs=() pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -d "$dir/res" ]; then
    libs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
